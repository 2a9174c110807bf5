package cc.bririren.player.data.update

import cc.bririren.player.core.Platform
import kotlinx.serialization.Serializable

/**
 * Описание доступного обновления. Корень — это сам Android-апдейт,
 * раздел windows описывает Windows-сборку (см. [forChannel]).
 *
 * У всех полей есть значения по умолчанию, так что отсутствующие в манифесте
 * ключи не ломают разбор.
 */
@Serializable
data class UpdateManifest(
    val versionCode: Int = 0,
    val versionName: String = "",
    val url: String = "",
    val size: Long = 0,
    val sha256: String = "",
    val minSdk: Int = 21,
    val released: Long = 0,
    val minSupported: Int = 0,
    val blocked: List<Int> = emptyList(),
    val rollout: Int = 100,
    val notes: List<String> = emptyList(),
    val notice: String = "",
    val windows: PlatformRelease? = null,
) {
    /**
     * Эффективный манифест с точки зрения канала этой сборки.
     *
     * * [Androidʼом][Platform.Channel.ANDROID] — это сам корень.
     * * [Windows][Platform.Channel.WINDOWS] — поднимается раздел windows/ до
     *   полноценного манифеста, чтобы дальше весь клиент работал одинаково;
     *   без раздела или с versionCode <= 0 обновления нет.
     */
    fun forChannel(channel: Platform.Channel): UpdateManifest? = when (channel) {
        // The root is returned unchanged, including its windows section and default minSdk 21.
        Platform.Channel.ANDROID -> this
        // Download fields (url, size, sha256, rollout, minSupported, blocked) never fall back to
        // the root, so the Android package is never offered to Windows. minSdk is forced to 0
        // because the Android SDK floor does not apply. A section whose versionCode is left at its
        // default 0 yields null.
        Platform.Channel.WINDOWS -> windows
            ?.takeIf { it.versionCode > 0 }
            ?.let { w ->
                // Пустые в разделе версия, дата, заметки и объявление
                // берутся с корня манифеста.
                UpdateManifest(
                    versionCode = w.versionCode,
                    versionName = w.versionName.ifBlank { versionName },
                    url = w.url,
                    size = w.size,
                    sha256 = w.sha256,
                    minSdk = 0,
                    released = w.released.takeIf { it > 0 } ?: released,
                    minSupported = w.minSupported,
                    blocked = w.blocked,
                    rollout = w.rollout,
                    notes = w.notes.ifEmpty { notes },
                    notice = w.notice.ifBlank { notice },
                )
            }
    }
}
