/*
 * A marker interface with no members, implemented by YoutubeComment.
 */
package de.landavel.safes.amt.domain.model

interface YoutubeReport
