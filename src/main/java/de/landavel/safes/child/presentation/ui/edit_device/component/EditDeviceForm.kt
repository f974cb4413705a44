/*
 * Renders a form for editing a child device: a name text field, then one row with a birth-year
 * dropdown and a gender dropdown, each under its own title. The form keeps no state of its own.
 * Every value comes in as a parameter, and each edit goes back through the matching callback, so
 * the caller owns the state and must pass the updated values back in. Gender is converted between
 * the Gender enum and the localized labels by position in the genders list.
 */
package de.landavel.safes.child.presentation.ui.edit_device.component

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
import java.util.ArrayList
import java.util.Calendar

@Composable
fun ColumnScope.EditDeviceForm(
    appColors: Colors,
    childName: String,
    onChildNameChange: (String) -> Unit,
    childNameError: Boolean,
    birthYear: String,
    onBirthYearChange: (String) -> Unit,
    gender: Gender,
    onGenderChange: (Gender) -> Unit
) {
    val context = LocalContext.current
    // remember has no key, so the year list is built once while this composable stays in
    // composition and is not rebuilt on recomposition.
    val years = remember { getYears() }
    // The two mappings below depend on genders[0] being the boy label and genders[1] the girl
    // label.
    val genders = remember { getGender(context) }

    Text(
        modifier = Modifier
            .align(Alignment.Start)
            .padding(start = 16.dp, top = 16.dp),
        text = stringResource(R.string.add_device_name),
        color = appColors.primaryShadow1,
        style = Type.medium.body2
    )

    BaseFilledTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp),
        value = childName,
        onValueChanged = onChildNameChange,
        hint = stringResource(R.string.add_device_name_hint),
        isError = childNameError
    )

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // There is one reference for each title and one for each dropdown, and each title is
        // anchored to the start of its own dropdown.
        val (birthYearRef, birthYearTitleRef, genderRef, genderTitleRef) = createRefs()

        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .constrainAs(birthYearTitleRef) {
                    start.linkTo(birthYearRef.start)
                    top.linkTo(parent.top)
                },
            text = stringResource(R.string.birth_year),
            color = appColors.primaryShadow1,
            style = Type.medium.body2
        )

        BaseDropDownMenu(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 16.dp)
                .constrainAs(birthYearRef) {
                    start.linkTo(parent.start)
                    // Both dropdowns hang from the bottom of the birth-year title, so they sit in
                    // one row.
                    top.linkTo(birthYearTitleRef.bottom, margin = 24.dp)
                    // This link and the gender dropdown's start link to birthYearRef.end make a
                    // horizontal chain. With fillToConstraints widths, the two dropdowns share the
                    // row's width.
                    end.linkTo(genderRef.start)
                    width = Dimension.fillToConstraints
                },
            itemsList = years,
            value = birthYear,
            onValueChanged = onBirthYearChange,
            hint = stringResource(R.string.select_birth_year)
        )

        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .constrainAs(genderTitleRef) {
                    start.linkTo(genderRef.start)
                    top.linkTo(parent.top)
                },
            text = stringResource(R.string.gender),
            color = appColors.primaryShadow1,
            style = Type.medium.body2
        )

        BaseDropDownMenu(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 16.dp)
                .constrainAs(genderRef) {
                    start.linkTo(birthYearRef.end)
                    top.linkTo(birthYearTitleRef.bottom, margin = 24.dp)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
            itemsList = genders,
            value = when (gender) {
                Gender.Boy -> genders[0]
                Gender.Girl -> genders[1]
                Gender.NotDefined -> ""
            },
            onValueChanged = {
                onGenderChange(
                    when (it) {
                        // The selected string is compared with the labels for equality, so any
                        // other value, including an empty one, becomes NotDefined.
                        genders[0] -> Gender.Boy
                        genders[1] -> Gender.Girl
                        else -> Gender.NotDefined
                    }
                )
            },
            hint = stringResource(R.string.select_gender)
        )
    }
}

/**
 * Builds the birth-year options from the device calendar. i runs from 0 to 17, so the list holds
 * the current year and the 17 years before it, newest first, as strings for the dropdown.
 */
private fun getYears(): List<String> {
    val calendarStart = Calendar.getInstance()
    val birthYearStart = calendarStart.get(Calendar.YEAR)

    return ArrayList<String>().apply {
        for (i in 0 until 18) {
            add((birthYearStart - i).toString())
        }
    }
}

/**
 * The boy label comes first and the girl label second, because EditDeviceForm maps indexes 0 and 1
 * to Gender.Boy and Gender.Girl.
 */
private fun getGender(context: Context) = listOf(
    context.getString(R.string.boy),
    context.getString(R.string.girl)
)
