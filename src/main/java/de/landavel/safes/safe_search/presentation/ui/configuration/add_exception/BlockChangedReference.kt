package de.landavel.safes.safe_search.presentation.ui.configuration.add_exception

import de.landavel.safes.safe_search.domain.model.BlockState
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [AddExceptionViewModel.blockChanged].
 */
internal class BlockChangedReference(receiver: Any?) :
        FunctionReferenceImpl(2, receiver, AddExceptionViewModel::class.java, "blockChanged", "blockChanged(ZLde/landavel/safes/safe_search/domain/model/BlockState;)V", 0), Function2<Boolean, BlockState, Unit> {
    /**
     * Arity 2 and the descriptor's Boolean-then-BlockState order must match these parameters,
     * which are forwarded unchanged.
     */
    override fun invoke(isBlocked: Boolean, blockState: BlockState) {
        (receiver as AddExceptionViewModel).blockChanged(isBlocked, blockState)
    }
}
