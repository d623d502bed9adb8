/*
 * Runs each callback's workToDo in argument order on a background thread, then calls each
 * onComplete in that same order once all the work has returned.
 */
package com.brilelor.carracinggame;

import android.os.AsyncTask;

public class AsyncTaskLoader extends AsyncTask<IAsyncCallback, Integer, Boolean> {
	
	IAsyncCallback[] _params;
	@Override
	protected Boolean doInBackground(IAsyncCallback... params) {
		_params = params;
		for (IAsyncCallback callback : params) {
			callback.workToDo();
		}
		return true;
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		for (IAsyncCallback callback : _params) {
			callback.onComplete();
		}
	}
}
