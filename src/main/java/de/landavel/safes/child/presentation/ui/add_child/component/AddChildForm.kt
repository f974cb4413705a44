/*
 * Builds the add-child input form inside a Column: a labelled name field, then a row holding a
 * birth-year dropdown and a gender dropdown side by side. Every value and its change callback
 * comes from the caller, so the form keeps no input state of its own and only reports edits
 * upward. Gender is shown as localized strings and converted to and from the Gender enum by list
 * position, so the order getGender returns must match the index mapping in the gender dropdown.
 */
package de.landavel.safes.child.presentation.ui.add_child.component

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import de.landavel.safes.base.presentation.ui.component.BaseDropDownMenu
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.child.R
import de.landavel.safes.child.domain.model.Gender
import java.util.Calendar

@Composable
fun ColumnScope.AddChildForm(
    appColors: Colors,
    childName: String,
    onChildNameChange: (String) -> Unit,
    childNameError: Boolean,
    birthYear: String,
    onBirthYearChange: (String) -> Unit,
    gender: Gender,
    onGenderChange: (Gender) -> Unit,
) {
    val context = LocalContext.current
    // remember with no keys builds the year list once and reuses it on every recomposition while
    // the form stays in the composition.
    val years = remember {
        getYears()
    }

    // The context from the first composition is used here, so the two gender strings are read once
    // and then reused.
    val genders = remember {
        getGender(context)
    }

    Text(
        text = stringResource(id = R.string.add_device_name),
        modifier = Modifier
            .align(Alignment.Start)
            .padding(start = 16.dp, top = 16.dp),
        color = appColors.primaryShadow1,
        style = Type.medium.body2,
    )
    BaseFilledTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp),
        value = childName,
        onValueChanged = onChildNameChange,
        hint = stringResource(id = R.string.add_device_name_hint),
        isError = childNameError,
    )
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Four references let each title and dropdown be placed relative to the others instead of
        // simply stacked.
        val (birthYearRef, birthYearTitleRef, genderRef, genderTitleRef) = createRefs()

        Text(
            text = stringResource(id = R.string.birth_year),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .constrainAs(birthYearTitleRef) {
                    // Each title's start follows its dropdown's start, so the label sits directly
                    // above the column it names.
                    start.linkTo(birthYearRef.start)
                    top.linkTo(parent.top)
                },
            color = appColors.primaryShadow1,
            style = Type.medium.body2,
        )
        BaseDropDownMenu(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 16.dp)
                .constrainAs(birthYearRef) {
                    start.linkTo(parent.start)
                    top.linkTo(birthYearTitleRef.bottom, 24.dp)
                    // The two dropdowns are linked to each other between the parent's edges, and
                    // with fillToConstraints they share the row's width instead of sizing to their
                    // content.
                    end.linkTo(genderRef.start)
                    width = Dimension.fillToConstraints
                },
            itemsList = years,
            value = birthYear,
            onValueChanged = onBirthYearChange,
            hint = stringResource(R.string.select_birth_year),
        )
        Text(
            text = stringResource(id = R.string.gender),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .constrainAs(genderTitleRef) {
                    start.linkTo(genderRef.start)
                    top.linkTo(parent.top)
                },
            color = appColors.primaryShadow1,
            style = Type.medium.body2,
        )
        BaseDropDownMenu(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 16.dp)
                .constrainAs(genderRef) {
                    start.linkTo(birthYearRef.end)
                    top.linkTo(birthYearTitleRef.bottom, 24.dp)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
            itemsList = genders,
            value = when (gender) {
                // Index 0 is the boy string and index 1 the girl string, as getGender builds them;
                // NotDefined passes an empty string, which matches neither item.
                Gender.Boy -> genders[0]
                Gender.Girl -> genders[1]
                Gender.NotDefined -> ""
            },
            onValueChanged = { item ->
                onGenderChange(
                    when (item) {
                        // Selections are matched by string equality against the same list; any
                        // item that is neither string falls back to NotDefined.
                        genders[0] -> Gender.Boy
                        genders[1] -> Gender.Girl
                        else -> Gender.NotDefined
                    }
                )
            },
            hint = stringResource(R.string.select_gender),
        )
    }
}

// The current year followed by the 17 years before it.
private fun getYears(): List<String> {
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    val currentYearInt = currentYear
    // Counts down from the current year, so with current year Y the list runs Y, Y-1, down to
    // Y-17, newest first.
    var startYear = currentYearInt
    val listSize = 18
    val arrayList = arrayListOf<String>()
    for (i in 0 until listSize) {
        arrayList.add((startYear).toString())
        startYear--
    }
    return arrayList
}

/**
 * The order is fixed with boy first and girl second, and the index mapping in AddChildForm depends
 * on it.
 */
private fun getGender(context: Context): List<String> {
    val boy = context.getString(R.string.boy)
    val girl = context.getString(R.string.girl)
    return listOf(boy, girl)
}
