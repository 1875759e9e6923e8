// Stand-in for Material Components' SideSheetBehavior: only the members this app's files use.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
}
