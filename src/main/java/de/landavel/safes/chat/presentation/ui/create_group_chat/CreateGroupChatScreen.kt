/*
 * Builds the screen for creating a group chat. CreateGroupChatScreen takes its state and callbacks
 * from CreateGroupViewModel and passes them to the stateless CreateGroupChatContent. That content
 * shows a name field, a selectable contact list and a create button over a bottom gradient. The
 * contact list is requested when the screen enters composition. A create result becomes navigation
 * to the new chat's uid, and error messages from the model, given as strings or resource ids, hide
 * the keyboard and show an error snackbar.
 */
package de.landavel.safes.chat.presentation.ui.create_group_chat

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.util.IntSnackbarEffect
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.chat.R
import de.landavel.safes.chat.domain.model.SelectableChatContact
import de.landavel.safes.chat.presentation.ui.create_group_chat.component.GroupItem

@Composable
fun CreateGroupChatScreen(
    navigateToChat: (uid: String) -> Unit,
    onBack: () -> Unit,
    model: CreateGroupViewModel = hiltViewModel(),
) {
    // This runs inside composition, so it is re-evaluated on each recomposition. Navigation
    // happens only when the LiveData holds a value and getContentIfNotHandled returns a non-null
    // uid. A null at either step skips it.
    model.createGroupResult.observeAsState().value?.let {
        it.getContentIfNotHandled()?.let(navigateToChat)
    }
    // Keyed on Unit, the effect starts once each time the screen enters composition, not on later
    // recompositions. Leaving the composition and coming back requests the contacts again.
    LaunchedEffect(Unit) { model.getContactList() }
    BaseScaffold(
        topBar = {
            BaseTopAppBar(
                titleId = R.string.create_group_chat,
                onBack = onBack,
            )
        }
    ) { snackbarController ->
        val keyboardManager = LocalSoftwareKeyboardController.current
        // The keyboard is hidden before the snackbar is shown, and both message sources use the
        // error type.
        StringSnackbarEffect(model.message) {
            keyboardManager?.hide()
            snackbarController.show(SnackbarType.Error, message = it)
        }
        // This mirrors the string case, but the model exposes a string resource id instead of
        // text.
        IntSnackbarEffect(model.messageStringId) {
            keyboardManager?.hide()
            snackbarController.show(SnackbarType.Error, message = it)
        }
        // These values are read straight from model properties, while progress and
        // createGroupResult are observed as LiveData.
        val groupName = model.groupName
        val memberList = model.memberList
        val isCreateGroupEnable = model.createGroupEnable
        // Loading falls back to false while the progress LiveData has no value yet, so the button
        // starts in its non-loading state.
        CreateGroupChatContent(
            groupName = groupName,
            onGroupNameChange = model::groupNameChange,
            chatContactList = memberList,
            onChatItemSelectedChange = model::chatItemSelectedChange,
            enabled = isCreateGroupEnable,
            loading = model.progress.observeAsState().value ?: false,
            createGroup = model::createGroup
        )
    }
}

/**
 * Holds no state of its own. Every value and every change arrives through the parameters, so
 * selection and name edits go back to the caller through the callbacks.
 */
@Composable
private fun CreateGroupChatContent(
    groupName: String,
    onGroupNameChange: (String) -> Unit,
    chatContactList: List<SelectableChatContact>,
    onChatItemSelectedChange: (SelectableChatContact, Boolean) -> Unit,
    enabled: Boolean,
    loading: Boolean,
    createGroup: () -> Unit,
) {
    AppColor { color ->
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxSize()
            ) {
                // The header is the first item of the LazyColumn, so it scrolls away with the
                // contacts instead of staying fixed above them.
                item {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            modifier = Modifier
                                .padding(horizontal = 30.dp)
                                .padding(top = 20.dp, bottom = 4.dp),
                            text = stringResource(id = R.string.enter_group_name),
                            color = color.primaryShadow1,
                            textAlign = TextAlign.Start,
                            style = Type.semiBold.body2,
                        )
                        BaseFilledTextField(
                            modifier = Modifier
                                .padding(horizontal = 30.dp)
                                .fillMaxWidth(),
                            value = groupName,
                            onValueChanged = onGroupNameChange,
                            hint = stringResource(id = R.string.group_name_hint),
                            keyboardType = KeyboardType.Text,
                        )
                        Text(
                            modifier = Modifier
                                .padding(horizontal = 30.dp)
                                .padding(top = 4.dp, bottom = 24.dp),
                            text = stringResource(id = R.string.select_at_least_two_member),
                            color = color.primaryShadow2,
                            textAlign = TextAlign.Start,
                            style = Type.semiBold.body2,
                        )
                    }
                }
                // Rows are addressed by index, with no key and the same contentType for every row.
                // The selection callback captures the contact read at that index during this
                // composition.
                items(
                    count = chatContactList.size,
                    contentType = { null },
                ) { index ->
                    val chatItem = chatContactList[index]
                    // isLastItem is true only for the final index. An empty contact list renders no
                    // rows at all.
                    GroupItem(
                        isLastItem = index == chatContactList.size - 1,
                        contact = chatItem,
                        onItemSelectedChange = { selected ->
                            onChatItemSelectedChange(chatItem, selected)
                        },
                    )
                }
            }
            // Drawn after the LazyColumn inside the Box, so it lies on top of the list. Its 146 dp
            // vertical gradient fades the lowest rows from transparent to white behind the button.
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(146.dp)
                    .align(Alignment.BottomCenter),
                onDraw = {
                    val gradientBrush = Brush.verticalGradient(listOf(Color.Transparent, Color.White))
                    drawRect(brush = gradientBrush)
                }
            )
            // Placed last in the Box, so it is drawn above both the list and the gradient. Enabled
            // state and loading state are passed separately, so the model controls each one on its
            // own.
            BaseProgressButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 18.dp, end = 18.dp, bottom = 34.dp)
                    .align(Alignment.BottomCenter),
                onClick = createGroup,
                textId = R.string.create_group,
                enabled = enabled,
                isLoading = loading,
            )
        }
    }
}
