/*
 * Holds one question and its answer as two public strings.
 */
package com.zenvara.android.allset.QA.model;

public class QAModel {

  public String question;

  public String answer;
  
}
