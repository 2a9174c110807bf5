/*
 * Exposes five string-keyed resource lookup tables on Res, one per resource kind, each built by a
 * lazy block on the first read of its property. Each getter returns the one map instance made by
 * its lazy block, and the default lazy mode runs that block at most once.
 */
@file:OptIn(InternalResourceApi::class)

package cc.bririren.player.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(ExperimentalResourceApi::class)
private val allDrawableResourcesMap: Map<String, DrawableResource> by lazy {
    // Nothing is added before the return, so allDrawableResources is always empty.
    val map = mutableMapOf<String, DrawableResource>()
    
    map
}

/**
 * Callers must opt in to ExperimentalResourceApi to read this property.
 */
@ExperimentalResourceApi
val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesMap

@OptIn(ExperimentalResourceApi::class)
private val allStringResourcesMap: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    // The mutable map is passed to this collector before being returned; after the return it is
    // seen only as a read-only Map.
    _collectCommonMainString0Resources(map)
    
    map
}

@ExperimentalResourceApi
val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesMap

@OptIn(ExperimentalResourceApi::class)
private val allStringArrayResourcesMap: Map<String, StringArrayResource> by lazy {
    // Left empty, like the plural map below.
    val map = mutableMapOf<String, StringArrayResource>()
    
    map
}

@ExperimentalResourceApi
val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesMap

@OptIn(ExperimentalResourceApi::class)
private val allPluralStringResourcesMap: Map<String, PluralStringResource> by lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    
    map
}

@ExperimentalResourceApi
val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesMap

@OptIn(ExperimentalResourceApi::class)
private val allFontResourcesMap: Map<String, FontResource> by lazy {
    val map = mutableMapOf<String, FontResource>()
    // Fonts are collected into the map the same way as strings.
    _collectCommonMainFont0Resources(map)
    
    map
}

@ExperimentalResourceApi
val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesMap
