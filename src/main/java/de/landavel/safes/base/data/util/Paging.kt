/*
 * Holds two PagingConfig instances: local with page size 50 and prefetch 40, and remote with page
 * size 10 and prefetch 3, since integer division truncates 10 / 3. Only the remote page size is
 * exposed as a constant.
 */
package de.landavel.safes.base.data.util

import androidx.paging.PagingConfig

object Paging {
    private const val DefaultLocalPageSize = 50
    private const val DefaultLocalPrefetchDistance = DefaultLocalPageSize - 10
    const val DefaultRemotePageSize = 10
    private const val DefaultRemotePrefetchDistance = DefaultRemotePageSize / 3

    private val defaultLocalConfig = PagingConfig(
        pageSize = DefaultLocalPageSize,
        prefetchDistance = DefaultLocalPrefetchDistance
    )

    private val defaultRemoteConfig = PagingConfig(
        pageSize = DefaultRemotePageSize,
        prefetchDistance = DefaultRemotePrefetchDistance
    )

    fun getDefaultLocalConfig() = defaultLocalConfig

    fun getDefaultRemoteConfig() = defaultRemoteConfig
}
