package com.zenvara.android.allset.QA.request;

import com.zenvara.android.allset.common.request.RequestParams;
import com.letv.mobile.http.parameter.LetvBaseParameter;

public class QASaveParameter extends RequestParams {
	
	private final String question;
	private final String tel;
	private final String mobile;
	
	/**
	 * The arguments come in the order text, mobile, tel, which differs from the field order.
	 */
	public QASaveParameter(String text, String mob, String tel) {
	  this.question = text;
		this.tel = tel;
		this.mobile = mob;
	}
	
	@Override
	public LetvBaseParameter combineParams() {
	  super.combineParams();
	  put("question", question);
	  // A null or empty number is left out of the request.
	  if (this.tel != null && this.tel.length() > 0) {
	    put("tel", tel);
    }
	  if (this.mobile != null && this.mobile.length() > 0) {
      put("tel", mobile);
    }
	  return this;
	}
	
}
