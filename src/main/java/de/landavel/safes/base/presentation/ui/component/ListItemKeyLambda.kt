/*
 * Wraps an (index, item) key function so that list items can be keyed by index alone.
 */
package de.landavel.safes.base.presentation.ui.component

internal class ListItemKeyLambda(
	private val key: (Int, String) -> Any,
	private val items: List<String>
) : (Int) -> Any
{
	override fun invoke(index: Int): Any = key(index, items[index])
}
