/*
 * Pairs background work with a completion step that AsyncTaskLoader calls after all of the work is
 * done.
 */
package com.brilelor.carracinggame;

public interface IAsyncCallback {
	void workToDo();
	void onComplete();
}
