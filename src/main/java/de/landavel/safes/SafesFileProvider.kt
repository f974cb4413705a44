/*
 * A FileProvider subclass that takes its shareable path configuration from the file_paths XML
 * resource.
 */
package de.landavel.safes

import androidx.core.content.FileProvider

class SafesFileProvider : FileProvider(R.xml.file_paths)
