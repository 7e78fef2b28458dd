/*
 * Initialization listener with no behaviour of its own. The kind argument is accepted and ignored.
 */
package com.ralraren.cbseclass2;

import adinit.InitializationListener;

public final class PlaceholderListener implements InitializationListener
{
    public PlaceholderListener(int kind)
    {
    }
}
