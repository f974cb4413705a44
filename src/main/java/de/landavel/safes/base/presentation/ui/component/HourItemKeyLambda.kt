/*
 * Turns an (index, item) key function into one taking only an index, looking the item up in items.
 */
package de.landavel.safes.base.presentation.ui.component

internal class HourItemKeyLambda(
	private val key: (Int, String) -> Any,
	private val items: List<String>
) : (Int) -> Any
{
	override fun invoke(index: Int): Any = key(index, items[index])
}
