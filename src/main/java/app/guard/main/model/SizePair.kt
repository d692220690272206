/*
 * A generic holder of two values whose types are set by the caller, each reassignable after
 * construction.
 */
package app.guard.main.model

class SizePair<A, B>(var first: A, var second: B)
