/*
 * Stand-in for the engine maker's native face library, which can't be had here.
 * LivenessEngine loads libarcsoft_face before libarcsoft_liveness and calls nothing in it,
 * so this library is empty.
 */
