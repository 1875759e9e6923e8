// Stand-in for Material Components' BottomSheetBehavior: only the members this app's files use.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
}
