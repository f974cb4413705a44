/*
 * Builds the safe-search configuration screen, which has a categories tab and an exceptions tab
 * and is backed by SafeSearchConfigurationViewModel. The outer composable chooses the starting tab
 * from the navigation arguments and triggers one refresh. It reads access rights and loading flags
 * from the view model and sends its error messages to a snackbar. It then passes lists, flags and
 * callbacks to the private content composable, which holds no data of its own beyond the pager
 * state and the tab labels. Tab selection lives in the view model: clicks go up through selectTab
 * and come back down as selectedTabIndex.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.access.domain.model.SafeSearchAccess
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTabRow
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.safe_search.R
import de.landavel.safes.safe_search.domain.model.BlockState
import de.landavel.safes.safe_search.domain.model.Category
import de.landavel.safes.safe_search.domain.model.SafeSearchConfigurationTab
import de.landavel.safes.safe_search.domain.model.Exception
import de.landavel.safes.safe_search.presentation.ui.configuration.component.SafeSearchConfigurationTopBar

/**
 * Each user action is either forwarded to the view model or turned into a navigation callback.
 * This composable only decides which of the two happens.
 */
@Composable
fun SafeSearchConfigurationScreen(
  navigateToOnboarding: () -> Unit,
  navigateToDeleteConfirmation: () -> Unit,
  onBack: () -> Unit,
  navigateToAddException: () -> Unit,
  navigateToPayment: () -> Unit,
  pageType: String,
  fromAddException: Boolean,
  viewModel: SafeSearchConfigurationViewModel = hiltViewModel()
) {
  // Runs again whenever either navigation argument changes. Coming from the add-exception flow
  // takes priority over pageType. Otherwise pageType is mapped to index 0 for categories or 1 for
  // exceptions, the same positions as in the tabs list further down.
  LaunchedEffect(pageType, fromAddException) {
    if (fromAddException) {
      viewModel.selectTab(1)
    } else {
      when (SafeSearchConfigurationTab.getType(pageType)) {
        SafeSearchConfigurationTab.SafeSearchConfigurationCategories -> {
          viewModel.selectTab(0)
        }
        SafeSearchConfigurationTab.SafeSearchConfigurationExceptions -> {
          viewModel.selectTab(1)
        }
      }
    }
  }

  // Until the LiveData emits a value, SafeSearchAccess.default is used, so on the first frames
  // exception availability comes from that default.
  val safeSearchAccess = viewModel
    .safeSearchAccess
    .observeAsState(SafeSearchAccess.default)
    .value

  // Because the key is Unit, refresh runs once when the screen enters composition, not on each
  // recomposition or tab change.
  LaunchedEffect(key1 = Unit) {
    viewModel.refresh()
  }

  val keyboardManager = LocalSoftwareKeyboardController.current
  BaseScaffold(
    topBar = {
      SafeSearchConfigurationTopBar(
        onBack = onBack,
        onInfoClicked = navigateToOnboarding
      )
    },
  ) { snackbarController ->
    StringSnackbarEffect(viewModel.message) { message ->
      keyboardManager?.hide()
      // The software keyboard, if one is present, is hidden just before the error snackbar is
      // shown.
      snackbarController.show(SnackbarType.Error, message = message)
    }
    // For a delete click, the view model is notified first. A copy of the clicked exception is
    // then stored as deleteCandidateItem, and only after that does navigation happen, so the
    // candidate is already set when the confirmation destination opens.
    SafeSearchConfigurationContent(
      exceptions = viewModel.exceptions,
      categories = viewModel.categories,
      onCategoryLockChange = { category, isToBlock ->
        viewModel.categoryLockChanged(category, isToBlock)
      },
      onAddExceptionClick = navigateToAddException,
      isLoading = viewModel.progress.observeAsState(initial = false).value,
      onExceptionLockChange = { exception, blockState ->
        viewModel.exceptionLockChanged(exception, blockState)
      },
      onDeleteExceptionClick = {
        viewModel.onDeleteExceptionClick()
        viewModel.deleteCandidateItem = it.copy()
        navigateToDeleteConfirmation()
      },
      categoryBlockChangeLoading = viewModel.categoryBlockChangeLoading,
      exceptionBlockChangeLoading = viewModel.exceptionBlockChangeLoading,
      navigateToPayment = navigateToPayment,
      isExceptionAvailable = safeSearchAccess.exception,
      selectedTabIndex = viewModel.selectedTabIndex,
      onSelectedTabIndexChange = { index ->
        viewModel.selectTab(index)
      },
    )
  }
}

/**
 * Apart from the pager state and the tab labels, everything here arrives as parameters, including
 * the selected tab.
 */
@Composable
private fun SafeSearchConfigurationContent(
  exceptions: List<Exception>,
  categories: List<Category>,
  onCategoryLockChange: (Category, Boolean) -> Unit,
  onAddExceptionClick: () -> Unit,
  isLoading: Boolean,
  onExceptionLockChange: (Exception, BlockState) -> Unit,
  onDeleteExceptionClick: (Exception) -> Unit,
  categoryBlockChangeLoading: Boolean,
  exceptionBlockChangeLoading: Boolean,
  navigateToPayment: () -> Unit,
  isExceptionAvailable: Boolean,
  selectedTabIndex: Int,
  onSelectedTabIndexChange: (Int) -> Unit
) {
  // The order of this list matters: position 0 is categories and position 1 is exceptions. These
  // positions match the indexes passed to selectTab and the index checked before opening payment.
  val tabs = remember {
    listOf(
      R.string.categories,
      R.string.exceptions
    )
  }
  // The page count is tabs.size, which is 2, and the pager starts on page 0.
  val pagerState = rememberPagerState(initialPage = 0) { tabs.size }
  val scope = rememberCoroutineScope()

  AppColor { appColors ->
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // The exceptions tab leads to payment when exceptions are not available
      val onTabClick = remember(isExceptionAvailable, navigateToPayment, onSelectedTabIndexChange) {
        { index: Int ->
          if (index == 1 && !isExceptionAvailable) {
            // For example, clicking index 1 while isExceptionAvailable is false opens payment and
            // leaves selectedTabIndex unchanged. Clicking index 0 always selects that tab. The
            // lambda is remembered with all three inputs as keys, so it is rebuilt with the
            // current availability whenever any of them changes.
            navigateToPayment()
          } else {
            onSelectedTabIndexChange(index)
          }
        }
      }
      // The row highlights selectedTabIndex from the view model, not the pager's current page.
      BaseTabRow(
        Modifier.padding(16.dp),
        selectedTabIndex,
        tabs,
        onClick = onTabClick
      )
      // Swiping is disabled; the shown page follows the selected tab
      HorizontalPager(
        modifier = Modifier.fillMaxWidth(),
        state = pagerState,
        flingBehavior = PagerDefaults.flingBehavior(
          state = pagerState
        ),
        userScrollEnabled = false
      ) { page ->
        SafeSearchConfigurationTabContent(
          isLoading = isLoading,
          selectedTabIndex = selectedTabIndex,
          exceptions = exceptions,
          onAddExceptionClick = onAddExceptionClick,
          categories = categories,
          categoryBlockChangeLoading = categoryBlockChangeLoading,
          onCategoryLockChange = onCategoryLockChange,
          exceptionBlockChangeLoading = exceptionBlockChangeLoading,
          onExceptionLockChange = onExceptionLockChange,
          onDeleteExceptionClick = onDeleteExceptionClick
        )(page)
      }
    }
  }
}
