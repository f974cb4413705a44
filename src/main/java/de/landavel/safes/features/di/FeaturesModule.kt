/*
 * Declares an empty class with no members or annotations.
 */
package de.landavel.safes.features.di

class FeaturesModule
