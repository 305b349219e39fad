/*
 * Intent subclass adding only constructors: a blank one and one copying an existing intent.
 */
package com.alsavo;

import android.content.Intent;

public class ExtraIntent extends Intent {
	public ExtraIntent(){
		super();
	}
	
	public ExtraIntent(Intent intent){
		super(intent);
	}
}
