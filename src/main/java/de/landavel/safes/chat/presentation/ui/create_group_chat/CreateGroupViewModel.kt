/*
 * Backs a group-chat creation screen by loading contacts into a Compose state list, tracking which
 * ones are selected and the group name, and enabling creation only when the name has non-blank
 * text and at least two contacts are selected. Calling createGroup posts a parameter to a
 * LiveData, and switchMap turns that into an interactor call whose result is wrapped in an Event.
 * Selection changes only affect contacts already loaded by getContactList.
 */
package de.landavel.safes.chat.presentation.ui.create_group_chat

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import dagger.hilt.android.lifecycle.HiltViewModel
import de.landavel.safes.analytics.webengage.WebEngageAnalytics
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.BaseViewModel
import de.landavel.safes.chat.R
import de.landavel.safes.chat.domain.model.CreateChatMemberParam
import de.landavel.safes.chat.domain.model.CreateGroupChannelParam
import de.landavel.safes.chat.domain.model.SelectableChatContact
import de.landavel.safes.chat.domain.model.toSelectableChatContact
import de.landavel.safes.chat.domain.usecase.interactor.ChatInteractor
import javax.inject.Inject

@HiltViewModel
class CreateGroupViewModel @Inject constructor(
    private val interactor: ChatInteractor,
    private val webEngageAnalytics: WebEngageAnalytics,
) : BaseViewModel() {

    init {
        // Logged once per ViewModel instance, at construction.
        webEngageAnalytics.logEvent("messaging_add_group")
    }

    private val groupNameState = mutableStateOf("")
    var groupName: String
        get() = groupNameState.value
        set(value) {
            groupNameState.value = value
        }

    var memberList: SnapshotStateList<SelectableChatContact> = mutableStateListOf()

    private val createGroupEnableState = mutableStateOf(false)
    var createGroupEnable: Boolean
        get() = createGroupEnableState.value
        set(value) {
            createGroupEnableState.value = value
        }

    private val _createGroupParam = MutableLiveData<CreateGroupChannelParam>()

    /**
     * Nothing runs until createGroup sets a parameter and the result has an active observer; each
     * new parameter replaces the source from the previous call.
     */
    val createGroupResult: LiveData<Event<String>> = _createGroupParam.switchMap { param ->
        interactor.createGroupChatChannel(param).toLiveData(true) {
            // A 400 response shows a fixed string resource, and any other failure shows the
            // response's own error text.
            if (it.code == 400) {
                setMessageStringId(R.string.max_number_of_channel_message)
            } else {
                setMessage(it.errorMessage)
            }
        }
    }.map { Event(it) }

    fun getContactList() {
        interactor.getChatContacts(Unit) { list ->
            memberList.clear()
            memberList.addAll(list.map { it.toSelectableChatContact() })
        }
    }

    fun chatItemSelectedChange(item: SelectableChatContact, select: Boolean) {
        // Matching uses equality, so only the first equal contact changes; with no match, the list
        // is still re-inserted and the check still runs.
        val chatContact = memberList.firstOrNull { it == item }
        chatContact?.selected = select

        // Re-insert the items so the state list reports the change
        val list = memberList.toMutableList()
        memberList.clear()
        memberList.addAll(list)
        checkCreateGroupEnable()
    }

    fun groupNameChange(value: String) {
        groupName = value
        checkCreateGroupEnable()
    }

    fun createGroup() {
        _createGroupParam.value = CreateGroupChannelParam(
            chatName = groupName,
            memberList = memberList.filter { it.selected == true }
                .map { CreateChatMemberParam(it.id, it.role) }
        )
    }

    private fun checkCreateGroupEnable() {
        // For example, the name "   " fails, while "Team" with two selected contacts enables
        // creation.
        createGroupEnable =
            (groupName.isNotEmpty() && groupName.isNotBlank() && memberList.count { it.selected == true } >= 2)
    }
}
