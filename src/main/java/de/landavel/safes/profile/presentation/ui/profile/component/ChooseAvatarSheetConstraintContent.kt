/*
 * Builds the avatar-picker sheet as a ConstraintLayout body with four stacked pieces: a title, a
 * divider, a three-column avatar grid and a row of Cancel and Choose buttons. A guideline at 20%
 * of the height from the bottom splits the space, so the grid fills the band between the divider
 * and the guideline and the buttons sit below it. Tapping an avatar writes its index and URL into
 * the two caller-owned MutableStates, which redraws the selection ring. Choose passes the current
 * URL to onAvatarSelectChanged, and Cancel calls onDismiss.
 */
package de.landavel.safes.profile.presentation.ui.profile.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

/**
 * Implements a composable lambda so an instance can be passed directly as ConstraintLayout
 * content, drawing into the supplied scope.
 */
internal class ChooseAvatarSheetConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val appColor: Colors,
    private val avatarList: List<String>,
    private val selectedAvatarIndex: MutableState<Int>,
    private val selectedAvatarUrl: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val dirty: Int,
    private val onAvatarSelectChanged: (String) -> Unit
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // Clears the refs and helpers made on the previous composition, so the guideline and the
        // four refs below are created fresh and do not pile up.
        scope.reset()
        // The fraction is measured from the bottom, so in an 800dp-tall layout the guideline sits
        // 160dp above the bottom edge.
        val createGuidelineFromBottom = scope.createGuidelineFromBottom(0.2f)
        // The four refs are used top to bottom for the title, divider, grid and button row.
        val entry = scope.createRefs()
        val component1 = entry.component1()
        val component2 = entry.component2()
        val component3 = entry.component3()
        val component4 = entry.component4()
        Text(
            modifier = with(scope) {
                Modifier.constrainAs(component1, this@ChooseAvatarSheetConstraintContent.firstRefConstraints)
            }.padding(20.dp),
            text = stringResource(R.string.choose_an_avatar),
            color = appColor.primary,
            style = Type.bold.subtitle1
        )
        val modifier = Modifier
        // Remembered per title ref so the same constraint block is reused across recompositions
        // unless the ref changes.
        val invoke2 = component1.let {
            remember(it) { this@ChooseAvatarSheetConstraintContent.dividerConstraints(it) }
        }
        Divider(
            modifier = with(scope) { modifier.constrainAs(component2, invoke2) }
                .padding(bottom = 20.dp),
            color = appColor.primaryShadow7
        )
        val modifier2 = Modifier
        val invoke3 = component3
        val invoke5 = createGuidelineFromBottom
        val invoke6 = component2.let {
            // Keyed on both the divider ref and the guideline, because the grid is anchored to
            // both.
            remember(it, invoke5) {
                this@ChooseAvatarSheetConstraintContent.gridConstraints(it, invoke5)
            }
        }
        val constrainAs = with(scope) {
            modifier2.fillMaxWidth().constrainAs(invoke3, invoke6)
        }
        // With three fixed columns, seven avatars lay out as three rows, and the last row holds
        // one item.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = constrainAs,
            content = avatarGridContent(
                avatarList,
                appColor,
                selectedAvatarIndex,
                selectedAvatarUrl
            )
        )
        val modifier3 = Modifier
        val invoke7 = component4
        val invoke8 = createGuidelineFromBottom
        val invoke9 = component4.let {
            // Only the guideline is a key because the button row links to the guideline and the
            // parent and to no other ref.
            remember(invoke8) { this@ChooseAvatarSheetConstraintContent.buttonRowConstraints(invoke8) }
        }
        val padding = with(scope) {
            modifier3.fillMaxWidth()
                .wrapContentHeight()
                .constrainAs(invoke7, invoke9)
        }.padding(20.dp)
        val arrangement = Arrangement.Start
        val empty = Alignment.CenterVertically
        // Passed positionally as modifier, horizontal arrangement and vertical alignment.
        Row(
            padding,
            arrangement,
            empty
        ) {
            // Each button takes weight 1f, so the two split the width evenly, and their 10dp inner
            // paddings leave a 20dp gap between them.
            BaseButton(
                Modifier.padding(end = 10.dp).weight(1f),
                R.string.cancel,
                false,
                BaseButtonType.Outlined,
                onDismiss
            )
            // The remembered click handler reads the URL state only when tapped, so it sends the
            // latest selection even though it is not rebuilt after each avatar tap.
            BaseButton(
                Modifier.padding(start = 10.dp).weight(1f),
                R.string.choose,
                false,
                BaseButtonType.Primary,
                remember(onAvatarSelectChanged, selectedAvatarUrl) {
                    avatarSelectAction(onAvatarSelectChanged, selectedAvatarUrl)
                }
            )
        }
    }

    /**
     * Pins the title to the top-start corner of the sheet.
     */
    private val firstRefConstraints: ConstrainScope.() -> Unit = {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }

    /**
     * Places the divider directly under the title and stretches it between both parent edges.
     */
    private fun dividerConstraints(title: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
        top.linkTo(title.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }

    /**
     * fillToConstraints makes the grid exactly as tall as the gap from the divider's bottom to the
     * guideline, so a long list scrolls inside that band instead of pushing the buttons down.
     */
    private fun gridConstraints(
        divider: ConstrainedLayoutReference,
        guideline: ConstraintLayoutBaseScope.HorizontalAnchor
    ): ConstrainScope.() -> Unit = {
        top.linkTo(divider.bottom)
        bottom.linkTo(guideline)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        height = Dimension.fillToConstraints
    }

    /**
     * Only the top is linked, so the row starts at the guideline and takes its own wrapped height
     * below it.
     */
    private fun buttonRowConstraints(guideline: ConstraintLayoutBaseScope.HorizontalAnchor): ConstrainScope.() -> Unit = {
        top.linkTo(guideline)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }

    // Each tap sets the index and URL together; the selected avatar gets a secondary-colour ring.
    private fun avatarGridContent(
        avatarList: List<String>,
        appColor: Colors,
        selectedAvatarIndex: MutableState<Int>,
        selectedAvatarUrl: MutableState<String>
    ): LazyGridScope.() -> Unit = {
        itemsIndexed(avatarList) { index, url ->
            AvatarItem(
                modifier = Modifier
                    .padding(8.dp)
                    .border(
                        width = 2.dp,
                        color = if (index == selectedAvatarIndex.value) appColor.secondary else Color.Transparent,
                        shape = CircleShape
                    ),
                url = url,
                onAvatarClicked = {
                    selectedAvatarIndex.value = index
                    selectedAvatarUrl.value = it
                }
            )
        }
    }

    /**
     * Reads the state's value inside the lambda rather than when the lambda is made, so the URL is
     * taken at click time. If nothing has been tapped, it sends whatever initial value the caller
     * placed in the state.
     */
    private fun avatarSelectAction(
        onAvatarSelectChanged: (String) -> Unit,
        selectedAvatarUrl: MutableState<String>
    ): () -> Unit = { onAvatarSelectChanged(selectedAvatarUrl.value) }
}
