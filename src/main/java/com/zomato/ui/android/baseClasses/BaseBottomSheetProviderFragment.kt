package com.zomato.ui.android.baseClasses

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Common base of the app's bottom sheets: a material BottomSheetDialogFragment. Subclasses build
 * their content in onCreateView and style the dialog through getTheme()/setStyle().
 */
open class BaseBottomSheetProviderFragment : BottomSheetDialogFragment()
