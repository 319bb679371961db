package com.zenvara.android.allset.QA.request;

import com.zenvara.android.allset.common.request.RequestParams;
import com.letv.mobile.http.parameter.LetvBaseParameter;

public class QASaveParameter extends RequestParams {
	
	private final String question;
	private final String tel;
	private final String email;
	
	/**
	 * The arguments come in the order text, email, tel, which differs from the field order.
	 */
	public QASaveParameter(String text, String email, String tel) {
	  this.question = text;
		this.tel = tel;
		this.email = email;
	}
	
	@Override
	public LetvBaseParameter combineParams() {
	  super.combineParams();
	  put("question", question);
	  // A null or empty contact is left out of the request.
	  if (this.tel != null && this.tel.length() > 0) {
	    put("tel", tel);
    }
	  if (this.email != null && this.email.length() > 0) {
      put("email", email);
    }
	  return this;
	}
	
}
