/*
 * Turns one-shot messages held in LiveData into a Compose side effect that hides the software
 * keyboard and passes each message to a caller-supplied block, such as one that shows a snackbar.
 * Each overload observes one to four LiveData sources as Compose state and reads their current
 * Event values during composition. It then launches an effect keyed on those values. Inside the
 * effect, each non-null Event is asked for its content through getContentIfNotHandled, and any
 * non-null result goes to block. The Int overloads treat the content as a string resource id and
 * resolve it with the composition's Resources before calling block.
 */
package de.landavel.safes.base.presentation.ui.component.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.LiveData
import de.landavel.safes.base.domain.event.Event

@JvmName("StringSnackbarEffect")
@Composable
fun StringSnackbarEffect(
    message: LiveData<Event<String>>,
    block: (String) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // observeAsState starts from the LiveData's current value, so the state holds null until
    // something has been set or posted.
    val keyState = message.observeAsState()

    // The Event is read into a local during composition so the effect lambda acts on the same
    // instance whose arrival keyed this launch.
    val state = keyState.value
    // The effect restarts only when the keyed value changes by equality. On first composition it
    // runs once even with a null value: that run hides the keyboard but never calls block.
    LaunchedEffect(keyState.value) {
        keyboardController?.hide()
        // Content is passed on only when getContentIfNotHandled returns non-null, so whether a
        // repeated Event reaches block again depends on that method.
        state?.getContentIfNotHandled()?.let { block(it) }
    }
}

@JvmName("StringSnackbarEffect")
@Composable
fun StringSnackbarEffect(
    key1: LiveData<Event<String>>,
    key2: LiveData<Event<String>>,
    block: (String) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val state1 = key1.observeAsState()
    val state2 = key2.observeAsState()

    val snackbarState1 = state1.value
    val snackbarState2 = state2.value
    // A change in either source relaunches the effect, and both snapshots are checked again. Block
    // can therefore run twice in one launch, with key1's message first.
    LaunchedEffect(state1.value, state2.value) {
        keyboardController?.hide()
        snackbarState1?.getContentIfNotHandled()?.let { block(it) }
        snackbarState2?.getContentIfNotHandled()?.let { block(it) }
    }
}

@JvmName("StringSnackbarEffect")
@Composable
fun StringSnackbarEffect(
    key1: LiveData<Event<String>>,
    key2: LiveData<Event<String>>,
    key3: LiveData<Event<String>>,
    block: (String) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val state1 = key1.observeAsState()
    val state2 = key2.observeAsState()
    val state3 = key3.observeAsState()

    val snackbarState1 = state1.value
    val snackbarState2 = state2.value
    val snackbarState3 = state3.value
    LaunchedEffect(state1.value, state2.value, state3.value) {
        keyboardController?.hide()
        snackbarState1?.getContentIfNotHandled()?.let { block(it) }
        snackbarState2?.getContentIfNotHandled()?.let { block(it) }
        snackbarState3?.getContentIfNotHandled()?.let { block(it) }
    }
}

@JvmName("StringSnackbarEffect")
@Composable
fun StringSnackbarEffect(
    key1: LiveData<Event<String>>,
    key2: LiveData<Event<String>>,
    key3: LiveData<Event<String>>,
    key4: LiveData<Event<String>>,
    block: (String) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val state1 = key1.observeAsState()
    val state2 = key2.observeAsState()
    val state3 = key3.observeAsState()
    val state4 = key4.observeAsState()

    val snackbarState1 = state1.value
    val snackbarState2 = state2.value
    val snackbarState3 = state3.value
    val snackbarState4 = state4.value
    LaunchedEffect(state1.value, state2.value, state3.value, state4.value) {
        keyboardController?.hide()
        snackbarState1?.getContentIfNotHandled()?.let { block(it) }
        snackbarState2?.getContentIfNotHandled()?.let { block(it) }
        snackbarState3?.getContentIfNotHandled()?.let { block(it) }
        snackbarState4?.getContentIfNotHandled()?.let { block(it) }
    }
}

@JvmName("IntSnackbarEffect")
@Composable
fun IntSnackbarEffect(
    message: LiveData<Event<Int>>,
    block: (String) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Resources come from the composition's Context, so each id is resolved against that Context's
    // current configuration, such as its locale.
    val resources = LocalContext.current.resources
    val keyState = message.observeAsState()

    val state = keyState.value
    LaunchedEffect(keyState.value) {
        keyboardController?.hide()
        // The Int content is used as a string resource id. Resources.getString throws
        // NotFoundException for an id that does not exist, and that exception is raised inside the
        // effect's coroutine.
        state?.getContentIfNotHandled()?.let { block(resources.getString(it)) }
    }
}

@JvmName("IntSnackbarEffect")
@Composable
fun IntSnackbarEffect(
    key1: LiveData<Event<Int>>,
    key2: LiveData<Event<Int>>,
    block: (String) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val resources = LocalContext.current.resources
    val state1 = key1.observeAsState()
    val state2 = key2.observeAsState()

    val snackbarState1 = state1.value
    val snackbarState2 = state2.value
    // As with the String variants, a change in either source rechecks both, resolving each id that
    // getContentIfNotHandled returns before calling block.
    LaunchedEffect(state1.value, state2.value) {
        keyboardController?.hide()
        snackbarState1?.getContentIfNotHandled()?.let { block(resources.getString(it)) }
        snackbarState2?.getContentIfNotHandled()?.let { block(resources.getString(it)) }
    }
}

@JvmName("IntSnackbarEffect")
@Composable
fun IntSnackbarEffect(
    key1: LiveData<Event<Int>>,
    key2: LiveData<Event<Int>>,
    key3: LiveData<Event<Int>>,
    block: (String) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val resources = LocalContext.current.resources
    val state1 = key1.observeAsState()
    val state2 = key2.observeAsState()
    val state3 = key3.observeAsState()

    val snackbarState1 = state1.value
    val snackbarState2 = state2.value
    val snackbarState3 = state3.value
    LaunchedEffect(state1.value, state2.value, state3.value) {
        keyboardController?.hide()
        snackbarState1?.getContentIfNotHandled()?.let { block(resources.getString(it)) }
        snackbarState2?.getContentIfNotHandled()?.let { block(resources.getString(it)) }
        snackbarState3?.getContentIfNotHandled()?.let { block(resources.getString(it)) }
    }
}

@JvmName("IntSnackbarEffect")
@Composable
fun IntSnackbarEffect(
    key1: LiveData<Event<Int>>,
    key2: LiveData<Event<Int>>,
    key3: LiveData<Event<Int>>,
    key4: LiveData<Event<Int>>,
    block: (String) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val resources = LocalContext.current.resources
    val state1 = key1.observeAsState()
    val state2 = key2.observeAsState()
    val state3 = key3.observeAsState()
    val state4 = key4.observeAsState()

    val snackbarState1 = state1.value
    val snackbarState2 = state2.value
    val snackbarState3 = state3.value
    val snackbarState4 = state4.value
    // When several sources hold pending messages in the same launch, block receives them in key
    // order, key1 through key4, as separate calls.
    LaunchedEffect(state1.value, state2.value, state3.value, state4.value) {
        keyboardController?.hide()
        snackbarState1?.getContentIfNotHandled()?.let { block(resources.getString(it)) }
        snackbarState2?.getContentIfNotHandled()?.let { block(resources.getString(it)) }
        snackbarState3?.getContentIfNotHandled()?.let { block(resources.getString(it)) }
        snackbarState4?.getContentIfNotHandled()?.let { block(resources.getString(it)) }
    }
}
