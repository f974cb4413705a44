/*
 * Turns a stream of student counts into a stream that says whether at least one student exists.
 */
package de.landavel.safes.child.data.repository

import kotlinx.coroutines.flow.FlowCollector

class ChildRepositoryImplHasStudentCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Int> {
        override suspend fun emit(studentCount: Int) {
            // Zero and negative counts both give false; for example, 3 gives true.
            val hasStudent = studentCount > 0
            collector.emit(hasStudent)
    }
}
