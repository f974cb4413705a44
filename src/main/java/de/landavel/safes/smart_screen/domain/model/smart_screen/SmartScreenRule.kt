/*
 * Holds a rule with a state, name, id, customization flag and a Compose SnapshotStateList of days,
 * plus a shared empty default. Hand-written equality accepts another SmartScreenRule or a
 * SelectedSmartScreenRule whose days match index by index and whose other four fields are equal.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

import androidx.compose.runtime.snapshots.SnapshotStateList

import de.landavel.safes.smart_screen.domain.model.RuleState

data class SmartScreenRule(
    var state: RuleState,
    val name: String,
    var days: SnapshotStateList<Day>,
    val id: String,
    var isCustomized: Boolean
) {
    companion object {
        /**
         * This is one shared instance, and its vars and days list are mutable, so changing them
         * alters the default for every caller.
         */
        val Default = SmartScreenRule(RuleState.Deactivated, "", SnapshotStateList(), "", false)
    }

    override fun toString(): String {
        // Calls Any.toString, so the result is the class name and hash code rather than the
        // fields.
        return super.toString()
    }

    // Equal to another SmartScreenRule or a SelectedSmartScreenRule with the same fields and days
    override fun equals(other: Any?): Boolean {
        if (other is SmartScreenRule) {
            if (other is SmartScreenRule?) {
                // Lists of different sizes are unequal at once, while two empty lists pass and
                // leave only the four other fields to decide.
                if (other!!.days != null && this.days.size == other!!.days.size) {
                    val iN = this.days.size
                    var allWeekDaysAreEqual = true
                    // Compares every index without stopping early: with seven days each, a
                    // mismatch at index 3 still ends in false.
                    for (w in 0 until iN) {
                        if (this.days[w] != other!!.days[w]) {
                            allWeekDaysAreEqual = false
                        }
                    }

                    if (allWeekDaysAreEqual) {
                        if (this.state == other?.state
                            && this.name == other.name
                            && this.id == other.id
                            && this.isCustomized == other.isCustomized
                        ) {
                            return true
                        }
                    }
                }

                return false
            }
        } else if (other is SelectedSmartScreenRule) {
            if (other is SelectedSmartScreenRule?) {
                if (other!!.days != null && this.days.size == other!!.days.size) {
                    val iN = this.days.size
                    var allWeekDaysAreEqual = true
                    for (w in 0 until iN) {
                        if (this.days[w] != other!!.days[w]) {
                            allWeekDaysAreEqual = false
                        }
                    }

                    if (allWeekDaysAreEqual) {
                        if (this.state == other?.state
                            && this.name == other.name
                            && this.id == other.id
                            && this.isCustomized == other.isCustomized
                        ) {
                            return true
                        }
                    }
                }

                return false
            }
        }
        // Reached for null and for any type other than the two rule classes.
        return false
    }
}
