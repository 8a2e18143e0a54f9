/*
 * Variable ids that each binding's setVariable compares against.
 */
package com.cydenex.mCamView2.databinding;

public class BR {
  public static final int item = 5;

  public static final int viewModel = 11;

  public static final int viewmodel = 12;
}
