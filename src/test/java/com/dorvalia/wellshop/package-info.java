/** All tests share one sandbox, drawn natively so that the start can save a screenshot. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.dorvalia.wellshop;

import org.robolectric.annotation.GraphicsMode;
