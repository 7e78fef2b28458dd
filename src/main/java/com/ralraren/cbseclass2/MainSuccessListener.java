/*
 * Forwards a task success to a static MainActivity handler chosen by kind. 0 calls
 * onPrimarySuccess and any other value calls onSecondarySuccess. The result object is cast to
 * TaskResult, so the task must deliver that type.
 */
package com.ralraren.cbseclass2;

import results.TaskResult;
import tasks.SuccessListener;

public final class MainSuccessListener implements SuccessListener
{
    public final MainActivity activity;
    public final int kind;

    public MainSuccessListener(MainActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object object)
    {
    switch (kind)
    {
        case 0:
        {
            MainActivity.onPrimarySuccess(activity,(TaskResult) object);
            return;
        }default:
        {
            MainActivity.onSecondarySuccess(activity,(TaskResult) object);
        }
    }
    }
}
