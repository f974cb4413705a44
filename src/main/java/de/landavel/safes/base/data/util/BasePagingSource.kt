/*
 * Turns a zero-based page index into Paging library pages: subclasses supply loadData and
 * pageSize, and load calls loadData on the IO dispatcher, setting neighbour keys and mapping any
 * exception to LoadResult.Error.
 */
package de.landavel.safes.base.data.util

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BasePagingSource<T : Any> : PagingSource<Int, T>() {
    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        // Recovers the anchored page from the page next to it, e.g. prevKey 2 or nextKey 4 both
        // yield 3.
        return state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(position)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 0
        return try {
            withContext(Dispatchers.IO) {
                val data = loadData(page)
                LoadResult.Page(
                    data = data,
                    prevKey = if (page == 0) null else page - 1,
                    nextKey = if (data.isNotEmpty() && data.size >= pageSize()) {
                        page + 1
                    } else {
                        null
                    }
                )
            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    abstract suspend fun loadData(page: Int): List<T>
    abstract fun pageSize(): Int
}
