/*
 * Empty ViewModel with no members beyond what it inherits from the lifecycle ViewModel.
 */
package com.syrotro.office.home.vm;

import androidx.lifecycle.ViewModel;

public class ConventToolsViewModel extends ViewModel {
}
