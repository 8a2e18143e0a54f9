package com.cydenex.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The view model of the date-range page; its binding only stores it.
 */
public class UserDetailActivityViewModel extends ViewModel {
}
