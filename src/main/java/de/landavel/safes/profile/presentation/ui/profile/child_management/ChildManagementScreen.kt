/*
 * Shows the child management screen: a top bar, an add-child row and a scrolling list of children
 * with their devices, read from the view model's children flow. Each user action goes to a
 * navigation callback given by the caller. Before the options sheet opens, the view model stores
 * the chosen child id, and a later edit signal uses that id to open the edit screen. Two effects
 * react to the incoming needAddDevice flag and to the view model's edit signal.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.profile.R
import de.landavel.safes.profile.presentation.ui.profile.child_management.component.AddChild
import de.landavel.safes.profile.presentation.ui.profile.child_management.component.ChildItem
import de.landavel.safes.profile.presentation.ui.profile.child_management.component.ChildManagementTopBar

@Composable
fun ChildManagementScreen(
    onBack: () -> Unit,
    navigateToChildDeviceOptionsSheet: (childName: String) -> Unit,
    navigateToAddDevice: (childId: String) -> Unit,
    navigateToAddChild: () -> Unit,
    navigateToEditChild: (childId: String) -> Unit,
    needAddDevice: Boolean?,
    viewModel: ChildManagementViewModel = hiltViewModel(),
) {
    // Keyed on needAddDevice, so this reruns only when the flag changes; only true triggers
    // navigation, and it opens add-child rather than add-device, while null and false do nothing.
    LaunchedEffect(needAddDevice) {
        println("DebugWebEngageDeepLink: LaunchEffect $needAddDevice")
        if (needAddDevice == true) {
            navigateToAddChild.invoke()
        }
    }

    // Navigates only when contentIfNotHandled yields a value and a current child id exists, which
    // depends on setCurrentChildId having run from the option click below.
    LaunchedEffect(viewModel.editChildDevice) {
        viewModel.editChildDevice?.contentIfNotHandled?.let {
            viewModel.getCurrentChildId()?.let(navigateToEditChild)
        }
    }

    BaseScaffold(topBar = {
        ChildManagementTopBar(onBack = onBack)
    }) {
        // Starts as an empty list until the flow emits, so the first frame shows no children.
        val children by viewModel.children.collectAsState(emptyList())
        ChildManagementContent(
            children = children,
            onChildOptionClicked = { childId, childName ->
                viewModel.setCurrentChildId(childId)
                navigateToChildDeviceOptionsSheet(childName)
            },
            onAddChildClicked = navigateToAddChild,
            onAddDeviceClicked = { childId ->
                navigateToAddDevice(childId)
                viewModel.webEngageRetryPairingEvent()
            }
        )
    }
}

@Composable
private fun ChildManagementContent(
    children: List<ChildAndDevice>?,
    onChildOptionClicked: (childId: String, childName: String) -> Unit,
    onAddChildClicked: () -> Unit,
    onAddDeviceClicked: (childId: String) -> Unit
) {
    AppColor { appColor ->
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The add-child row sits outside the LazyColumn, so it stays in place while the list
            // scrolls.
            AddChild(
                Modifier
                    .padding(bottom = 4.dp)
                    .fillMaxWidth(),
                R.string.add_new_child,
                R.drawable.ic_profile_add_child,
                onAddChildClicked
            )

            LazyColumn {
                // A null list emits neither rows nor the trailing spacer; an empty list still
                // emits the spacer.
                children?.let { list ->
                    itemsIndexed(list.ifEmpty { emptyList() }) { index, item ->
                        ChildItem(
                            childAndDevice = item,
                            onChildOptionClicked = {
                                onChildOptionClicked(item.child.childId, item.child.name)
                            },
                            onAddDeviceClicked = {
                                onAddDeviceClicked.invoke(item.child.childId)
                            }
                        )
                    }
                    // Adds a 16 dp gap after the last child row.
                    item {
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}
