/*
 * Holds the integer ids of the data-binding variables as constants: _all is 0, and the named
 * variables follow from 1 to 9 in ASCII name order.
 */
package kr.cyretro.atlantruck;

/**
 * Binding variable ids, numbered as DataBinderMapperImpl names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int errReport = 1;

  public static final int errorreport = 2;

  public static final int lcViewmodel = 3;

  public static final int longclick = 4;

  public static final int qcViewmodel = 5;

  public static final int quicksearch = 6;

  public static final int skyview = 7;

  public static final int viewModel = 8;

  public static final int viewmodel = 9;
}
