/*
 * Grades an update's urgency, from none up to forced.
 */
package cc.bririren.player.data.update

enum class Urgency { NONE, OPTIONAL, RECOMMENDED, FORCED }
