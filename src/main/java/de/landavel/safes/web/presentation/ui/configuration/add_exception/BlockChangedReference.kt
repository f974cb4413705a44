package de.landavel.safes.web.presentation.ui.configuration.add_exception

import de.landavel.safes.web.domain.model.BlockState
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to AddExceptionViewModel.blockChanged
internal class BlockChangedReference(receiver: AddExceptionViewModel) :
    FunctionReferenceImpl(
        2,
        receiver,
        AddExceptionViewModel::class.java,
        "blockChanged",
        "blockChanged(ZLde/landavel/safes/web/domain/model/BlockState;)V",
        0
    ),
    (Boolean, BlockState) -> Unit {

    /**
     * Arguments pass through unchanged, blocked then state. This order matches the arity 2 and the
     * signature string given to the superclass.
     */
    override fun invoke(blocked: Boolean, state: BlockState) {
        (receiver as AddExceptionViewModel).blockChanged(blocked, state)
    }
}
