/*
 * Ends the process on any uncaught exception. When a context is present and the error is an
 * OutOfMemoryError, OutOfMemoryActivity is started first; otherwise the throwable is logged
 * through ErrorLog.
 */
package emo.main;

import android.content.Context;
import android.content.Intent;

import emo.system.ErrorLog;

public class UC implements Thread.UncaughtExceptionHandler {

	private static final String OOM = "java.lang.OutOfMemoryError";

	private Context context;

	public UC(Context context) {
		this.context = context;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		if(context != null){
			
			// Matches the exact class name, so subclasses do not match. This branch exits before
			// reaching the logging below.
			if(e.getClass().getName().equals(OOM)){
				
				Intent intent = new Intent(context, OutOfMemoryActivity.class);
				context.startActivity(intent);
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(1);
			}

		}
		// Other errors are logged, then the process is ended.
		ErrorLog.log(e);
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(1);
	}

}
