/*
 * Integer ids for the bindable properties that data binding uses to tell which property changed.
 * _all (0) stands for every property.
 */
package com.free.kbc.liveanswer;

public class BR {
  public static final int _all = 0;
  /**
   * adId (1), show (16) and type (19) match the bindable getters of AdmobAdIds.
   */
  public static final int adId = 1;
  public static final int ans = 2;
  public static final int answer = 3;
  public static final int answerVisible = 4;
  public static final int contestantAvailable = 5;
  public static final int contestantName = 6;
  public static final int isSure = 7;
  public static final int option_a = 8;
  public static final int option_b = 9;
  public static final int option_c = 10;
  public static final int option_d = 11;
  public static final int playing = 12;
  public static final int que = 13;
  public static final int queAns = 14;
  public static final int question = 15;
  public static final int show = 16;
  public static final int todayAnswer = 17;
  public static final int todayAnswerAvailable = 18;
  public static final int type = 19;
}
