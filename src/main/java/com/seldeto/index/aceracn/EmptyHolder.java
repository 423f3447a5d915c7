/*
 * Declares no fields or methods, and being final it cannot be subclassed.
 */
package com.seldeto.index.aceracn;

public final class EmptyHolder
{

}
