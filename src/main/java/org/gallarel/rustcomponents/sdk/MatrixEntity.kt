/*
 * Pairs a MatrixId with the list of via server strings.
 */
package org.gallarel.rustcomponents.sdk

data class MatrixEntity(val id: MatrixId, val via: List<String>)
