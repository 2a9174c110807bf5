/*
 * Declares a lazily built StringResource handle for each string key whose text lives in one
 * strings.commonMain.cvr file, and exposes the handles in two ways: as Res.string extension
 * properties and as a key-to-resource map that _collectCommonMainString0Resources fills. Each
 * handle is built on first use by a private init_ function. That function pairs an id made of
 * "string:" plus the key with a single ResourceItem, which carries an empty qualifier set, the
 * file path, a byte offset and a byte size. CommonMainString0 is the shared cache, so the
 * extension getters, the collector and any direct reader all get the same instance per key. Adding
 * or renaming a string means changing four places in step: the lazy property, the map entry, the
 * extension getter and the init_ function, with the key spelled the same in each.
 */
package cc.bririren.player.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Holds one lazily created StringResource per key. Kotlin's lazy with no mode argument is
 * synchronized, so concurrent first reads from several threads still run each init_ function only
 * once, and every later read returns that same object. As an object, the cache lives for the whole
 * process and is never cleared, so the handles are built at most once per run.
 */
internal object CommonMainString0 {
  /**
   * Delegating through lazy keeps startup cost flat: no StringResource or ResourceItem is
   * allocated until this property, its Res.string getter or the collector first reads it.
   */
  public val app_name: StringResource by 
      lazy { init_app_name() }

  /**
   * app_update_check and app_update_checking are separate keys with separate byte spans. Sharing a
   * prefix does not make one reuse the other's text.
   */
  public val app_update_check: StringResource by 
      lazy { init_app_update_check() }

  public val app_update_checking: StringResource by 
      lazy { init_app_update_checking() }

  public val app_update_current: StringResource by 
      lazy { init_app_update_current() }

  public val app_update_downloading: StringResource by 
      lazy { init_app_update_downloading() }

  public val app_update_failed: StringResource by 
      lazy { init_app_update_failed() }

  public val app_update_install: StringResource by 
      lazy { init_app_update_install() }

  /**
   * app_update_installing has its own init_ function and span, which lies earlier in the file
   * (offset 336) than app_update_install (offset 394), even though it is declared after it here.
   */
  public val app_update_installing: StringResource by 
      lazy { init_app_update_installing() }

  public val app_update_permission_hint: StringResource by 
      lazy { init_app_update_permission_hint() }

  public val app_update_permission_missing: StringResource by 
      lazy { init_app_update_permission_missing() }

  public val app_update_permission_open: StringResource by 
      lazy { init_app_update_permission_open() }

  public val app_update_ready: StringResource by 
      lazy { init_app_update_ready() }

  public val app_update_screen_subtitle: StringResource by 
      lazy { init_app_update_screen_subtitle() }

  public val app_update_section: StringResource by 
      lazy { init_app_update_section() }

  public val app_update_uptodate: StringResource by 
      lazy { init_app_update_uptodate() }

  /**
   * back and the later close, cancel and ok are short generic keys. Their spans are among the
   * smallest in the table: ok's is 14 bytes and back's is 24.
   */
  public val back: StringResource by 
      lazy { init_back() }

  public val cancel: StringResource by 
      lazy { init_cancel() }

  /**
   * The cat_ keys come before categories here, but categories_filter and categories sit after
   * cat_recent in the file, at 1437 and 1487.
   */
  public val cat_favorites: StringResource by 
      lazy { init_cat_favorites() }

  public val cat_pick: StringResource by 
      lazy { init_cat_pick() }

  public val cat_recent: StringResource by 
      lazy { init_cat_recent() }

  public val cat_recently_added: StringResource by 
      lazy { init_cat_recently_added() }

  public val categories: StringResource by 
      lazy { init_categories() }

  public val categories_filter: StringResource by 
      lazy { init_categories_filter() }

  /**
   * chat is the shortest chat key, yet its span (3297) comes after every chat_ span in the file,
   * because each longer key sharing its prefix is stored before it.
   */
  public val chat: StringResource by 
      lazy { init_chat() }

  public val chat_connecting: StringResource by 
      lazy { init_chat_connecting() }

  public val chat_disabled: StringResource by 
      lazy { init_chat_disabled() }

  public val chat_empty: StringResource by 
      lazy { init_chat_empty() }

  public val chat_error_blocked: StringResource by 
      lazy { init_chat_error_blocked() }

  public val chat_error_generic: StringResource by 
      lazy { init_chat_error_generic() }

  public val chat_error_rate: StringResource by 
      lazy { init_chat_error_rate() }

  public val chat_error_too_long: StringResource by 
      lazy { init_chat_error_too_long() }

  public val chat_hint: StringResource by 
      lazy { init_chat_hint() }

  public val chat_line_disabled: StringResource by 
      lazy { init_chat_line_disabled() }

  public val chat_locked: StringResource by 
      lazy { init_chat_locked() }

  public val chat_muted: StringResource by 
      lazy { init_chat_muted() }

  /**
   * chat_muted_reason and chat_muted_until are read from offsets 2194 and 2260, both before
   * chat_muted's own span at 2305.
   */
  public val chat_muted_reason: StringResource by 
      lazy { init_chat_muted_reason() }

  public val chat_muted_until: StringResource by 
      lazy { init_chat_muted_until() }

  public val chat_name_explain: StringResource by 
      lazy { init_chat_name_explain() }

  public val chat_name_explain_free: StringResource by 
      lazy { init_chat_name_explain_free() }

  public val chat_name_hint: StringResource by 
      lazy { init_chat_name_hint() }

  public val chat_name_invalid: StringResource by 
      lazy { init_chat_name_invalid() }

  public val chat_name_locked: StringResource by 
      lazy { init_chat_name_locked() }

  public val chat_name_save: StringResource by 
      lazy { init_chat_name_save() }

  public val chat_name_taken: StringResource by 
      lazy { init_chat_name_taken() }

  public val chat_name_title: StringResource by 
      lazy { init_chat_name_title() }

  public val chat_offline: StringResource by 
      lazy { init_chat_offline() }

  public val chat_online: StringResource by 
      lazy { init_chat_online() }

  public val chat_polling: StringResource by 
      lazy { init_chat_polling() }

  public val chat_send: StringResource by 
      lazy { init_chat_send() }

  public val chat_slow_mode: StringResource by 
      lazy { init_chat_slow_mode() }

  public val close: StringResource by 
      lazy { init_close() }

  /**
   * The guide_ keys occupy one unbroken run of the file, from 3348 to 3719, in the same order as
   * they are declared here.
   */
  public val guide_no_data: StringResource by 
      lazy { init_guide_no_data() }

  public val guide_not_in_archive: StringResource by 
      lazy { init_guide_not_in_archive() }

  public val guide_now: StringResource by 
      lazy { init_guide_now() }

  public val guide_start_over: StringResource by 
      lazy { init_guide_start_over() }

  public val guide_today: StringResource by 
      lazy { init_guide_today() }

  public val guide_tomorrow: StringResource by 
      lazy { init_guide_tomorrow() }

  public val guide_watch: StringResource by 
      lazy { init_guide_watch() }

  public val guide_yesterday: StringResource by 
      lazy { init_guide_yesterday() }

  public val live_channel_count: StringResource by 
      lazy { init_live_channel_count() }

  public val live_next: StringResource by 
      lazy { init_live_next() }

  public val live_no_channels: StringResource by 
      lazy { init_live_no_channels() }

  public val live_no_epg: StringResource by 
      lazy { init_live_no_epg() }

  public val live_no_favorites: StringResource by 
      lazy { init_live_no_favorites() }

  public val live_now: StringResource by 
      lazy { init_live_now() }

  public val loading: StringResource by 
      lazy { init_loading() }

  /**
   * Each login_error_ key has its own span. login_error_network is the largest of them at 111
   * bytes, read from offset 4373.
   */
  public val login_error_credentials: StringResource by 
      lazy { init_login_error_credentials() }

  public val login_error_disabled: StringResource by 
      lazy { init_login_error_disabled() }

  public val login_error_empty: StringResource by 
      lazy { init_login_error_empty() }

  public val login_error_expired: StringResource by 
      lazy { init_login_error_expired() }

  public val login_error_network: StringResource by 
      lazy { init_login_error_network() }

  public val login_hide_password: StringResource by 
      lazy { init_login_hide_password() }

  public val login_password: StringResource by 
      lazy { init_login_password() }

  public val login_show_password: StringResource by 
      lazy { init_login_show_password() }

  public val login_submit: StringResource by 
      lazy { init_login_submit() }

  public val login_submitting: StringResource by 
      lazy { init_login_submitting() }

  public val login_subtitle: StringResource by 
      lazy { init_login_subtitle() }

  public val login_title: StringResource by 
      lazy { init_login_title() }

  public val login_username: StringResource by 
      lazy { init_login_username() }

  /**
   * The six nav_ handles sit next to each other in the file between bytes 4876 and 5055, so
   * building them one after another reads nearby data.
   */
  public val nav_guide: StringResource by 
      lazy { init_nav_guide() }

  public val nav_live: StringResource by 
      lazy { init_nav_live() }

  public val nav_movies: StringResource by 
      lazy { init_nav_movies() }

  public val nav_search: StringResource by 
      lazy { init_nav_search() }

  public val nav_series: StringResource by 
      lazy { init_nav_series() }

  public val nav_settings: StringResource by 
      lazy { init_nav_settings() }

  public val ok: StringResource by 
      lazy { init_ok() }

  public val player_archive_badge: StringResource by 
      lazy { init_player_archive_badge() }

  public val player_aspect: StringResource by 
      lazy { init_player_aspect() }

  public val player_audio_track: StringResource by 
      lazy { init_player_audio_track() }

  public val player_back_to_live: StringResource by 
      lazy { init_player_back_to_live() }

  public val player_catchup: StringResource by 
      lazy { init_player_catchup() }

  public val player_channels: StringResource by 
      lazy { init_player_channels() }

  public val player_episode_label: StringResource by 
      lazy { init_player_episode_label() }

  public val player_error: StringResource by 
      lazy { init_player_error() }

  public val player_favorite_add: StringResource by 
      lazy { init_player_favorite_add() }

  public val player_favorite_remove: StringResource by 
      lazy { init_player_favorite_remove() }

  public val player_info: StringResource by 
      lazy { init_player_info() }

  public val player_live_badge: StringResource by 
      lazy { init_player_live_badge() }

  public val player_loading: StringResource by 
      lazy { init_player_loading() }

  /**
   * player_next_episode is declared before its _in and _now variants, but its span at 5754 follows
   * both of theirs, 5647 and 5702.
   */
  public val player_next_episode: StringResource by 
      lazy { init_player_next_episode() }

  public val player_next_episode_in: StringResource by 
      lazy { init_player_next_episode_in() }

  public val player_next_episode_now: StringResource by 
      lazy { init_player_next_episode_now() }

  public val player_no_archive: StringResource by 
      lazy { init_player_no_archive() }

  public val player_pip: StringResource by 
      lazy { init_player_pip() }

  public val player_quality: StringResource by 
      lazy { init_player_quality() }

  public val player_quality_auto: StringResource by 
      lazy { init_player_quality_auto() }

  public val player_retry: StringResource by 
      lazy { init_player_retry() }

  public val player_rewind: StringResource by 
      lazy { init_player_rewind() }

  public val player_speed: StringResource by 
      lazy { init_player_speed() }

  public val player_speed_normal: StringResource by 
      lazy { init_player_speed_normal() }

  public val player_subtitles: StringResource by 
      lazy { init_player_subtitles() }

  public val player_subtitles_off: StringResource by 
      lazy { init_player_subtitles_off() }

  public val player_timeshift_badge: StringResource by 
      lazy { init_player_timeshift_badge() }

  /**
   * The proxy_ keys span bytes 6263 to 7295, and proxy_note (258 bytes) and proxy_subtitle (178
   * bytes) are the two largest of the group.
   */
  public val proxy_host: StringResource by 
      lazy { init_proxy_host() }

  public val proxy_mode: StringResource by 
      lazy { init_proxy_mode() }

  public val proxy_mode_off: StringResource by 
      lazy { init_proxy_mode_off() }

  public val proxy_note: StringResource by 
      lazy { init_proxy_note() }

  public val proxy_open: StringResource by 
      lazy { init_proxy_open() }

  public val proxy_password_optional: StringResource by 
      lazy { init_proxy_password_optional() }

  public val proxy_port: StringResource by 
      lazy { init_proxy_port() }

  public val proxy_probe: StringResource by 
      lazy { init_proxy_probe() }

  public val proxy_probe_failed: StringResource by 
      lazy { init_proxy_probe_failed() }

  public val proxy_probe_ok: StringResource by 
      lazy { init_proxy_probe_ok() }

  public val proxy_probe_running: StringResource by 
      lazy { init_proxy_probe_running() }

  public val proxy_save: StringResource by 
      lazy { init_proxy_save() }

  public val proxy_subtitle: StringResource by 
      lazy { init_proxy_subtitle() }

  public val proxy_title: StringResource by 
      lazy { init_proxy_title() }

  public val proxy_user_optional: StringResource by 
      lazy { init_proxy_user_optional() }

  /**
   * relative_hours, relative_just_now and relative_minutes are read from three consecutive spans
   * starting at 7297, 7340 and 7382.
   */
  public val relative_hours: StringResource by 
      lazy { init_relative_hours() }

  public val relative_just_now: StringResource by 
      lazy { init_relative_just_now() }

  public val relative_minutes: StringResource by 
      lazy { init_relative_minutes() }

  public val retry: StringResource by 
      lazy { init_retry() }

  public val search_empty: StringResource by 
      lazy { init_search_empty() }

  public val search_hint: StringResource by 
      lazy { init_search_hint() }

  public val search_no_results: StringResource by 
      lazy { init_search_no_results() }

  public val search_section_live: StringResource by 
      lazy { init_search_section_live() }

  public val search_section_movies: StringResource by 
      lazy { init_search_section_movies() }

  public val search_section_series: StringResource by 
      lazy { init_search_section_series() }

  public val series_episodes_count: StringResource by 
      lazy { init_series_episodes_count() }

  public val series_season: StringResource by 
      lazy { init_series_season() }

  public val series_seasons: StringResource by 
      lazy { init_series_seasons() }

  /**
   * The settings_ keys cover the long run from 7887 to 10125. Inside it, each base key such as
   * settings_account, settings_buffer or settings_epg is stored after the longer keys that extend
   * it.
   */
  public val settings_about: StringResource by 
      lazy { init_settings_about() }

  public val settings_account: StringResource by 
      lazy { init_settings_account() }

  public val settings_account_connections: StringResource by 
      lazy { init_settings_account_connections() }

  public val settings_account_expires: StringResource by 
      lazy { init_settings_account_expires() }

  public val settings_account_expires_never: StringResource by 
      lazy { init_settings_account_expires_never() }

  public val settings_account_status: StringResource by 
      lazy { init_settings_account_status() }

  public val settings_account_user: StringResource by 
      lazy { init_settings_account_user() }

  public val settings_autoplay: StringResource by 
      lazy { init_settings_autoplay() }

  public val settings_buffer: StringResource by 
      lazy { init_settings_buffer() }

  public val settings_buffer_large: StringResource by 
      lazy { init_settings_buffer_large() }

  public val settings_buffer_normal: StringResource by 
      lazy { init_settings_buffer_normal() }

  public val settings_buffer_small: StringResource by 
      lazy { init_settings_buffer_small() }

  public val settings_epg: StringResource by 
      lazy { init_settings_epg() }

  public val settings_epg_refresh: StringResource by 
      lazy { init_settings_epg_refresh() }

  public val settings_epg_state: StringResource by 
      lazy { init_settings_epg_state() }

  public val settings_last_sync: StringResource by 
      lazy { init_settings_last_sync() }

  public val settings_last_sync_never: StringResource by 
      lazy { init_settings_last_sync_never() }

  public val settings_logout: StringResource by 
      lazy { init_settings_logout() }

  public val settings_logout_confirm: StringResource by 
      lazy { init_settings_logout_confirm() }

  public val settings_network: StringResource by 
      lazy { init_settings_network() }

  public val settings_passthrough: StringResource by 
      lazy { init_settings_passthrough() }

  public val settings_passthrough_hint: StringResource by 
      lazy { init_settings_passthrough_hint() }

  public val settings_playback: StringResource by 
      lazy { init_settings_playback() }

  public val settings_proxy_active: StringResource by 
      lazy { init_settings_proxy_active() }

  public val settings_proxy_inactive: StringResource by 
      lazy { init_settings_proxy_inactive() }

  public val settings_stream_format: StringResource by 
      lazy { init_settings_stream_format() }

  public val settings_sync_interval: StringResource by 
      lazy { init_settings_sync_interval() }

  public val settings_sync_interval_hint: StringResource by 
      lazy { init_settings_sync_interval_hint() }

  public val settings_sync_metered: StringResource by 
      lazy { init_settings_sync_metered() }

  public val settings_sync_now: StringResource by 
      lazy { init_settings_sync_now() }

  public val settings_update_auto: StringResource by 
      lazy { init_settings_update_auto() }

  public val settings_update_auto_hint: StringResource by 
      lazy { init_settings_update_auto_hint() }

  public val settings_updates: StringResource by 
      lazy { init_settings_updates() }

  public val settings_version: StringResource by 
      lazy { init_settings_version() }

  public val sync_failed: StringResource by 
      lazy { init_sync_failed() }

  public val sync_new_channels: StringResource by 
      lazy { init_sync_new_channels() }

  public val sync_new_content: StringResource by 
      lazy { init_sync_new_content() }

  public val sync_running: StringResource by 
      lazy { init_sync_running() }

  public val sync_up_to_date: StringResource by 
      lazy { init_sync_up_to_date() }

  /**
   * trial_claim and trial_claiming are distinct. trial_claiming's span (10399) lies just before
   * trial_claim's (10462).
   */
  public val trial_claim: StringResource by 
      lazy { init_trial_claim() }

  public val trial_claiming: StringResource by 
      lazy { init_trial_claiming() }

  public val trial_error_already: StringResource by 
      lazy { init_trial_error_already() }

  public val trial_error_device: StringResource by 
      lazy { init_trial_error_device() }

  public val trial_error_rate: StringResource by 
      lazy { init_trial_error_rate() }

  public val trial_error_unavailable: StringResource by 
      lazy { init_trial_error_unavailable() }

  public val trial_hint: StringResource by 
      lazy { init_trial_hint() }

  /**
   * update_dialog_permission_body, declared a few properties below, has the largest span in the
   * table at 401 bytes.
   */
  public val update_dialog_body: StringResource by 
      lazy { init_update_dialog_body() }

  public val update_dialog_install: StringResource by 
      lazy { init_update_dialog_install() }

  public val update_dialog_later: StringResource by 
      lazy { init_update_dialog_later() }

  public val update_dialog_permission_body: StringResource by 
      lazy { init_update_dialog_permission_body() }

  public val update_dialog_setup: StringResource by 
      lazy { init_update_dialog_setup() }

  public val update_dialog_title: StringResource by 
      lazy { init_update_dialog_title() }

  public val update_gate_body: StringResource by 
      lazy { init_update_gate_body() }

  public val update_gate_title: StringResource by 
      lazy { init_update_gate_title() }

  public val update_pill_done: StringResource by 
      lazy { init_update_pill_done() }

  public val update_pill_done_note: StringResource by 
      lazy { init_update_pill_done_note() }

  public val update_pill_ready: StringResource by 
      lazy { init_update_pill_ready() }

  public val update_promise: StringResource by 
      lazy { init_update_promise() }

  /**
   * The vod_ keys end the table. vod_year's span, 12688 plus 24, reaches the highest byte any
   * handle here reads, 12711.
   */
  public val vod_cast: StringResource by 
      lazy { init_vod_cast() }

  public val vod_director: StringResource by 
      lazy { init_vod_director() }

  public val vod_duration: StringResource by 
      lazy { init_vod_duration() }

  public val vod_favorite_short: StringResource by 
      lazy { init_vod_favorite_short() }

  public val vod_genre: StringResource by 
      lazy { init_vod_genre() }

  public val vod_none: StringResource by 
      lazy { init_vod_none() }

  public val vod_play: StringResource by 
      lazy { init_vod_play() }

  public val vod_restart: StringResource by 
      lazy { init_vod_restart() }

  public val vod_resume: StringResource by 
      lazy { init_vod_resume() }

  public val vod_year: StringResource by 
      lazy { init_vod_year() }
}

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key is a literal matched to its property name by hand. A typo in the literal would
  // leave the resource reachable only under the misspelled key while the typed accessor still
  // works.
  map.put("app_name", CommonMainString0.app_name)
  map.put("app_update_check", CommonMainString0.app_update_check)
  map.put("app_update_checking", CommonMainString0.app_update_checking)
  map.put("app_update_current", CommonMainString0.app_update_current)
  map.put("app_update_downloading", CommonMainString0.app_update_downloading)
  map.put("app_update_failed", CommonMainString0.app_update_failed)
  map.put("app_update_install", CommonMainString0.app_update_install)
  map.put("app_update_installing", CommonMainString0.app_update_installing)
  map.put("app_update_permission_hint", CommonMainString0.app_update_permission_hint)
  map.put("app_update_permission_missing", CommonMainString0.app_update_permission_missing)
  map.put("app_update_permission_open", CommonMainString0.app_update_permission_open)
  map.put("app_update_ready", CommonMainString0.app_update_ready)
  map.put("app_update_screen_subtitle", CommonMainString0.app_update_screen_subtitle)
  map.put("app_update_section", CommonMainString0.app_update_section)
  map.put("app_update_uptodate", CommonMainString0.app_update_uptodate)
  map.put("back", CommonMainString0.back)
  map.put("cancel", CommonMainString0.cancel)
  map.put("cat_favorites", CommonMainString0.cat_favorites)
  map.put("cat_pick", CommonMainString0.cat_pick)
  map.put("cat_recent", CommonMainString0.cat_recent)
  map.put("cat_recently_added", CommonMainString0.cat_recently_added)
  map.put("categories", CommonMainString0.categories)
  map.put("categories_filter", CommonMainString0.categories_filter)
  // The map key "chat" and the longer "chat_" keys are separate entries. A lookup only matches the
  // exact key, never a prefix.
  map.put("chat", CommonMainString0.chat)
  map.put("chat_connecting", CommonMainString0.chat_connecting)
  map.put("chat_disabled", CommonMainString0.chat_disabled)
  map.put("chat_empty", CommonMainString0.chat_empty)
  map.put("chat_error_blocked", CommonMainString0.chat_error_blocked)
  map.put("chat_error_generic", CommonMainString0.chat_error_generic)
  map.put("chat_error_rate", CommonMainString0.chat_error_rate)
  map.put("chat_error_too_long", CommonMainString0.chat_error_too_long)
  map.put("chat_hint", CommonMainString0.chat_hint)
  map.put("chat_line_disabled", CommonMainString0.chat_line_disabled)
  map.put("chat_locked", CommonMainString0.chat_locked)
  map.put("chat_muted", CommonMainString0.chat_muted)
  map.put("chat_muted_reason", CommonMainString0.chat_muted_reason)
  map.put("chat_muted_until", CommonMainString0.chat_muted_until)
  map.put("chat_name_explain", CommonMainString0.chat_name_explain)
  map.put("chat_name_explain_free", CommonMainString0.chat_name_explain_free)
  map.put("chat_name_hint", CommonMainString0.chat_name_hint)
  map.put("chat_name_invalid", CommonMainString0.chat_name_invalid)
  map.put("chat_name_locked", CommonMainString0.chat_name_locked)
  map.put("chat_name_save", CommonMainString0.chat_name_save)
  map.put("chat_name_taken", CommonMainString0.chat_name_taken)
  map.put("chat_name_title", CommonMainString0.chat_name_title)
  map.put("chat_offline", CommonMainString0.chat_offline)
  map.put("chat_online", CommonMainString0.chat_online)
  map.put("chat_polling", CommonMainString0.chat_polling)
  map.put("chat_send", CommonMainString0.chat_send)
  map.put("chat_slow_mode", CommonMainString0.chat_slow_mode)
  map.put("close", CommonMainString0.close)
  map.put("guide_no_data", CommonMainString0.guide_no_data)
  map.put("guide_not_in_archive", CommonMainString0.guide_not_in_archive)
  map.put("guide_now", CommonMainString0.guide_now)
  map.put("guide_start_over", CommonMainString0.guide_start_over)
  map.put("guide_today", CommonMainString0.guide_today)
  map.put("guide_tomorrow", CommonMainString0.guide_tomorrow)
  map.put("guide_watch", CommonMainString0.guide_watch)
  map.put("guide_yesterday", CommonMainString0.guide_yesterday)
  map.put("live_channel_count", CommonMainString0.live_channel_count)
  map.put("live_next", CommonMainString0.live_next)
  map.put("live_no_channels", CommonMainString0.live_no_channels)
  map.put("live_no_epg", CommonMainString0.live_no_epg)
  map.put("live_no_favorites", CommonMainString0.live_no_favorites)
  map.put("live_now", CommonMainString0.live_now)
  // "loading" and the later "player_loading" are different keys backed by different spans, 4042
  // and 5604, so looking one up never yields the other.
  map.put("loading", CommonMainString0.loading)
  map.put("login_error_credentials", CommonMainString0.login_error_credentials)
  map.put("login_error_disabled", CommonMainString0.login_error_disabled)
  map.put("login_error_empty", CommonMainString0.login_error_empty)
  map.put("login_error_expired", CommonMainString0.login_error_expired)
  map.put("login_error_network", CommonMainString0.login_error_network)
  map.put("login_hide_password", CommonMainString0.login_hide_password)
  map.put("login_password", CommonMainString0.login_password)
  map.put("login_show_password", CommonMainString0.login_show_password)
  map.put("login_submit", CommonMainString0.login_submit)
  map.put("login_submitting", CommonMainString0.login_submitting)
  map.put("login_subtitle", CommonMainString0.login_subtitle)
  map.put("login_title", CommonMainString0.login_title)
  map.put("login_username", CommonMainString0.login_username)
  map.put("nav_guide", CommonMainString0.nav_guide)
  map.put("nav_live", CommonMainString0.nav_live)
  map.put("nav_movies", CommonMainString0.nav_movies)
  map.put("nav_search", CommonMainString0.nav_search)
  map.put("nav_series", CommonMainString0.nav_series)
  map.put("nav_settings", CommonMainString0.nav_settings)
  // "ok" resolves to the smallest span in the table, 14 bytes from offset 5057.
  map.put("ok", CommonMainString0.ok)
  map.put("player_archive_badge", CommonMainString0.player_archive_badge)
  map.put("player_aspect", CommonMainString0.player_aspect)
  map.put("player_audio_track", CommonMainString0.player_audio_track)
  map.put("player_back_to_live", CommonMainString0.player_back_to_live)
  map.put("player_catchup", CommonMainString0.player_catchup)
  map.put("player_channels", CommonMainString0.player_channels)
  map.put("player_episode_label", CommonMainString0.player_episode_label)
  map.put("player_error", CommonMainString0.player_error)
  map.put("player_favorite_add", CommonMainString0.player_favorite_add)
  map.put("player_favorite_remove", CommonMainString0.player_favorite_remove)
  map.put("player_info", CommonMainString0.player_info)
  map.put("player_live_badge", CommonMainString0.player_live_badge)
  map.put("player_loading", CommonMainString0.player_loading)
  map.put("player_next_episode", CommonMainString0.player_next_episode)
  map.put("player_next_episode_in", CommonMainString0.player_next_episode_in)
  map.put("player_next_episode_now", CommonMainString0.player_next_episode_now)
  map.put("player_no_archive", CommonMainString0.player_no_archive)
  map.put("player_pip", CommonMainString0.player_pip)
  map.put("player_quality", CommonMainString0.player_quality)
  map.put("player_quality_auto", CommonMainString0.player_quality_auto)
  map.put("player_retry", CommonMainString0.player_retry)
  map.put("player_rewind", CommonMainString0.player_rewind)
  map.put("player_speed", CommonMainString0.player_speed)
  map.put("player_speed_normal", CommonMainString0.player_speed_normal)
  map.put("player_subtitles", CommonMainString0.player_subtitles)
  map.put("player_subtitles_off", CommonMainString0.player_subtitles_off)
  map.put("player_timeshift_badge", CommonMainString0.player_timeshift_badge)
  map.put("proxy_host", CommonMainString0.proxy_host)
  map.put("proxy_mode", CommonMainString0.proxy_mode)
  map.put("proxy_mode_off", CommonMainString0.proxy_mode_off)
  map.put("proxy_note", CommonMainString0.proxy_note)
  map.put("proxy_open", CommonMainString0.proxy_open)
  map.put("proxy_password_optional", CommonMainString0.proxy_password_optional)
  map.put("proxy_port", CommonMainString0.proxy_port)
  map.put("proxy_probe", CommonMainString0.proxy_probe)
  map.put("proxy_probe_failed", CommonMainString0.proxy_probe_failed)
  map.put("proxy_probe_ok", CommonMainString0.proxy_probe_ok)
  map.put("proxy_probe_running", CommonMainString0.proxy_probe_running)
  map.put("proxy_save", CommonMainString0.proxy_save)
  map.put("proxy_subtitle", CommonMainString0.proxy_subtitle)
  map.put("proxy_title", CommonMainString0.proxy_title)
  map.put("proxy_user_optional", CommonMainString0.proxy_user_optional)
  map.put("relative_hours", CommonMainString0.relative_hours)
  map.put("relative_just_now", CommonMainString0.relative_just_now)
  map.put("relative_minutes", CommonMainString0.relative_minutes)
  // "retry" and "player_retry" map to different handles, so changing the text for one leaves the
  // other as it is.
  map.put("retry", CommonMainString0.retry)
  map.put("search_empty", CommonMainString0.search_empty)
  map.put("search_hint", CommonMainString0.search_hint)
  map.put("search_no_results", CommonMainString0.search_no_results)
  map.put("search_section_live", CommonMainString0.search_section_live)
  map.put("search_section_movies", CommonMainString0.search_section_movies)
  map.put("search_section_series", CommonMainString0.search_section_series)
  map.put("series_episodes_count", CommonMainString0.series_episodes_count)
  map.put("series_season", CommonMainString0.series_season)
  map.put("series_seasons", CommonMainString0.series_seasons)
  map.put("settings_about", CommonMainString0.settings_about)
  map.put("settings_account", CommonMainString0.settings_account)
  map.put("settings_account_connections", CommonMainString0.settings_account_connections)
  map.put("settings_account_expires", CommonMainString0.settings_account_expires)
  map.put("settings_account_expires_never", CommonMainString0.settings_account_expires_never)
  map.put("settings_account_status", CommonMainString0.settings_account_status)
  map.put("settings_account_user", CommonMainString0.settings_account_user)
  map.put("settings_autoplay", CommonMainString0.settings_autoplay)
  map.put("settings_buffer", CommonMainString0.settings_buffer)
  map.put("settings_buffer_large", CommonMainString0.settings_buffer_large)
  map.put("settings_buffer_normal", CommonMainString0.settings_buffer_normal)
  map.put("settings_buffer_small", CommonMainString0.settings_buffer_small)
  map.put("settings_epg", CommonMainString0.settings_epg)
  map.put("settings_epg_refresh", CommonMainString0.settings_epg_refresh)
  map.put("settings_epg_state", CommonMainString0.settings_epg_state)
  map.put("settings_last_sync", CommonMainString0.settings_last_sync)
  map.put("settings_last_sync_never", CommonMainString0.settings_last_sync_never)
  map.put("settings_logout", CommonMainString0.settings_logout)
  map.put("settings_logout_confirm", CommonMainString0.settings_logout_confirm)
  map.put("settings_network", CommonMainString0.settings_network)
  map.put("settings_passthrough", CommonMainString0.settings_passthrough)
  map.put("settings_passthrough_hint", CommonMainString0.settings_passthrough_hint)
  map.put("settings_playback", CommonMainString0.settings_playback)
  map.put("settings_proxy_active", CommonMainString0.settings_proxy_active)
  map.put("settings_proxy_inactive", CommonMainString0.settings_proxy_inactive)
  map.put("settings_stream_format", CommonMainString0.settings_stream_format)
  map.put("settings_sync_interval", CommonMainString0.settings_sync_interval)
  map.put("settings_sync_interval_hint", CommonMainString0.settings_sync_interval_hint)
  map.put("settings_sync_metered", CommonMainString0.settings_sync_metered)
  map.put("settings_sync_now", CommonMainString0.settings_sync_now)
  map.put("settings_update_auto", CommonMainString0.settings_update_auto)
  map.put("settings_update_auto_hint", CommonMainString0.settings_update_auto_hint)
  map.put("settings_updates", CommonMainString0.settings_updates)
  map.put("settings_version", CommonMainString0.settings_version)
  map.put("sync_failed", CommonMainString0.sync_failed)
  map.put("sync_new_channels", CommonMainString0.sync_new_channels)
  map.put("sync_new_content", CommonMainString0.sync_new_content)
  map.put("sync_running", CommonMainString0.sync_running)
  map.put("sync_up_to_date", CommonMainString0.sync_up_to_date)
  map.put("trial_claim", CommonMainString0.trial_claim)
  map.put("trial_claiming", CommonMainString0.trial_claiming)
  map.put("trial_error_already", CommonMainString0.trial_error_already)
  map.put("trial_error_device", CommonMainString0.trial_error_device)
  map.put("trial_error_rate", CommonMainString0.trial_error_rate)
  map.put("trial_error_unavailable", CommonMainString0.trial_error_unavailable)
  map.put("trial_hint", CommonMainString0.trial_hint)
  map.put("update_dialog_body", CommonMainString0.update_dialog_body)
  map.put("update_dialog_install", CommonMainString0.update_dialog_install)
  map.put("update_dialog_later", CommonMainString0.update_dialog_later)
  map.put("update_dialog_permission_body", CommonMainString0.update_dialog_permission_body)
  map.put("update_dialog_setup", CommonMainString0.update_dialog_setup)
  map.put("update_dialog_title", CommonMainString0.update_dialog_title)
  map.put("update_gate_body", CommonMainString0.update_gate_body)
  map.put("update_gate_title", CommonMainString0.update_gate_title)
  map.put("update_pill_done", CommonMainString0.update_pill_done)
  map.put("update_pill_done_note", CommonMainString0.update_pill_done_note)
  map.put("update_pill_ready", CommonMainString0.update_pill_ready)
  map.put("update_promise", CommonMainString0.update_promise)
  map.put("vod_cast", CommonMainString0.vod_cast)
  map.put("vod_director", CommonMainString0.vod_director)
  map.put("vod_duration", CommonMainString0.vod_duration)
  map.put("vod_favorite_short", CommonMainString0.vod_favorite_short)
  map.put("vod_genre", CommonMainString0.vod_genre)
  map.put("vod_none", CommonMainString0.vod_none)
  map.put("vod_play", CommonMainString0.vod_play)
  map.put("vod_restart", CommonMainString0.vod_restart)
  map.put("vod_resume", CommonMainString0.vod_resume)
  // The last entry is "vod_year". Once this line has run, every lazy property of CommonMainString0
  // has been initialized.
  map.put("vod_year", CommonMainString0.vod_year)
}

/**
 * Routes the typed accessor through the shared cache instead of calling init_app_name directly, so
 * Res.string.app_name and CommonMainString0.app_name are the same instance.
 */
internal val Res.string.app_name: StringResource
  get() = CommonMainString0.app_name

/**
 * The single ResourceItem has no qualifiers, so the library serves this span whatever locale or
 * theme it resolves against. The span covers 36 bytes from offset 10, that is bytes 10 through 45,
 * which is the lowest offset in the table. The next span starts at 47.
 */
private fun init_app_name(): StringResource = StringResource(
  id = "string:app_name", 
  key = "app_name", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      10, 
      36
    ),
  )
)

/**
 * The getter does not cache anything itself; caching comes from the lazy property it reads.
 */
internal val Res.string.app_update_check: StringResource
  get() = CommonMainString0.app_update_check

/**
 * Covers 48 bytes from offset 99, that is bytes 99 through 146. It sits after app_update_checking
 * (47) because in every pair here where one key is a prefix of another, the longer key's bytes
 * come first in the file.
 */
private fun init_app_update_check(): StringResource = StringResource(
  id = "string:app_update_check", 
  key = "app_update_check", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      99, 
      48
    ),
  )
)

internal val Res.string.app_update_checking: StringResource
  get() = CommonMainString0.app_update_checking

/**
 * Covers 51 bytes from offset 47, that is bytes 47 through 97. This is the second span in the
 * file, right after app_name ends at 45.
 */
private fun init_app_update_checking(): StringResource = StringResource(
  id = "string:app_update_checking", 
  key = "app_update_checking", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      47, 
      51
    ),
  )
)

internal val Res.string.app_update_current: StringResource
  get() = CommonMainString0.app_update_current

/**
 * Covers 62 bytes from offset 148, that is bytes 148 through 209. The next span,
 * app_update_downloading, starts at 211.
 */
private fun init_app_update_current(): StringResource = StringResource(
  id = "string:app_update_current", 
  key = "app_update_current", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      148, 
      62
    ),
  )
)

internal val Res.string.app_update_downloading: StringResource
  get() = CommonMainString0.app_update_downloading

/**
 * Covers 62 bytes from offset 211, that is bytes 211 through 272, the same size as
 * app_update_current.
 */
private fun init_app_update_downloading(): StringResource = StringResource(
  id = "string:app_update_downloading", 
  key = "app_update_downloading", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      211, 
      62
    ),
  )
)

internal val Res.string.app_update_failed: StringResource
  get() = CommonMainString0.app_update_failed

/**
 * Covers 61 bytes from offset 274, that is bytes 274 through 334. The following span in the file
 * belongs to app_update_installing at 336.
 */
private fun init_app_update_failed(): StringResource = StringResource(
  id = "string:app_update_failed", 
  key = "app_update_failed", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      274, 
      61
    ),
  )
)

internal val Res.string.app_update_install: StringResource
  get() = CommonMainString0.app_update_install

/**
 * Covers 50 bytes from offset 394, that is bytes 394 through 443, placed after
 * app_update_installing's span in keeping with the longer-key-first layout.
 */
private fun init_app_update_install(): StringResource = StringResource(
  id = "string:app_update_install", 
  key = "app_update_install", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      394, 
      50
    ),
  )
)

internal val Res.string.app_update_installing: StringResource
  get() = CommonMainString0.app_update_installing

/**
 * Covers 57 bytes from offset 336, that is bytes 336 through 392. It ends two bytes before
 * app_update_install starts at 394.
 */
private fun init_app_update_installing(): StringResource = StringResource(
  id = "string:app_update_installing", 
  key = "app_update_installing", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      336, 
      57
    ),
  )
)

internal val Res.string.app_update_permission_hint: StringResource
  get() = CommonMainString0.app_update_permission_hint

/**
 * Covers 162 bytes from offset 445, that is bytes 445 through 606, one of the larger entries in
 * the table.
 */
private fun init_app_update_permission_hint(): StringResource = StringResource(
  id = "string:app_update_permission_hint", 
  key = "app_update_permission_hint", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      445, 
      162
    ),
  )
)

internal val Res.string.app_update_permission_missing: StringResource
  get() = CommonMainString0.app_update_permission_missing

/**
 * Covers 177 bytes from offset 608, that is bytes 608 through 784, just after
 * app_update_permission_hint ends at 606.
 */
private fun init_app_update_permission_missing(): StringResource = StringResource(
  id = "string:app_update_permission_missing", 
  key = "app_update_permission_missing", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      608, 
      177
    ),
  )
)

internal val Res.string.app_update_permission_open: StringResource
  get() = CommonMainString0.app_update_permission_open

/**
 * Covers 46 bytes from offset 786, that is bytes 786 through 831.
 */
private fun init_app_update_permission_open(): StringResource = StringResource(
  id = "string:app_update_permission_open", 
  key = "app_update_permission_open", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      786, 
      46
    ),
  )
)

internal val Res.string.app_update_ready: StringResource
  get() = CommonMainString0.app_update_ready

/**
 * Covers 56 bytes from offset 833, that is bytes 833 through 888.
 */
private fun init_app_update_ready(): StringResource = StringResource(
  id = "string:app_update_ready", 
  key = "app_update_ready", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      833, 
      56
    ),
  )
)

internal val Res.string.app_update_screen_subtitle: StringResource
  get() = CommonMainString0.app_update_screen_subtitle

/**
 * Covers 222 bytes from offset 890, that is bytes 890 through 1111, the largest span among the
 * app_update_ keys.
 */
private fun init_app_update_screen_subtitle(): StringResource = StringResource(
  id = "string:app_update_screen_subtitle", 
  key = "app_update_screen_subtitle", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      890, 
      222
    ),
  )
)

internal val Res.string.app_update_section: StringResource
  get() = CommonMainString0.app_update_section

/**
 * Covers 42 bytes from offset 1113, that is bytes 1113 through 1154.
 */
private fun init_app_update_section(): StringResource = StringResource(
  id = "string:app_update_section", 
  key = "app_update_section", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      1113, 
      42
    ),
  )
)

internal val Res.string.app_update_uptodate: StringResource
  get() = CommonMainString0.app_update_uptodate

/**
 * Covers 59 bytes from offset 1156, that is bytes 1156 through 1214. The app_update_ run of the
 * file ends here.
 */
private fun init_app_update_uptodate(): StringResource = StringResource(
  id = "string:app_update_uptodate", 
  key = "app_update_uptodate", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      1156, 
      59
    ),
  )
)

internal val Res.string.back: StringResource
  get() = CommonMainString0.back

/**
 * Covers 24 bytes from offset 1216, that is bytes 1216 through 1239.
 */
private fun init_back(): StringResource = StringResource(
  id = "string:back", 
  key = "back", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      1216, 
      24
    ),
  )
)

internal val Res.string.cancel: StringResource
  get() = CommonMainString0.cancel

/**
 * Covers 26 bytes from offset 1241, that is bytes 1241 through 1266.
 */
private fun init_cancel(): StringResource = StringResource(
  id = "string:cancel", 
  key = "cancel", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      1241, 
      26
    ),
  )
)

internal val Res.string.cat_favorites: StringResource
  get() = CommonMainString0.cat_favorites

/**
 * Covers 33 bytes from offset 1268, that is bytes 1268 through 1300.
 */
private fun init_cat_favorites(): StringResource = StringResource(
  id = "string:cat_favorites", 
  key = "cat_favorites", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      1268, 
      33
    ),
  )
)

internal val Res.string.cat_pick: StringResource
  get() = CommonMainString0.cat_pick

/**
 * Covers 40 bytes from offset 1302, that is bytes 1302 through 1341. The next span in the file is
 * cat_recently_added, not cat_recent.
 */
private fun init_cat_pick(): StringResource = StringResource(
  id = "string:cat_pick", 
  key = "cat_pick", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      1302, 
      40
    ),
  )
)

/**
 * The getter reads the cache field of the same name. Pointing it at a different field would make
 * two keys share one handle.
 */
internal val Res.string.cat_recent: StringResource
  get() = CommonMainString0.cat_recent

/**
 * Covers 38 bytes from offset 1398, that is bytes 1398 through 1435. It follows cat_recently_added
 * (1343–1396) because the longer key is stored first.
 */
private fun init_cat_recent(): StringResource = StringResource(
  id = "string:cat_recent", 
  key = "cat_recent", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      1398, 
      38
    ),
  )
)

internal val Res.string.cat_recently_added: StringResource
  get() = CommonMainString0.cat_recently_added

/**
 * Covers 54 bytes from offset 1343, that is bytes 1343 through 1396.
 */
private fun init_cat_recently_added(): StringResource = StringResource(
  id = "string:cat_recently_added", 
  key = "cat_recently_added", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      1343, 
      54
    ),
  )
)

internal val Res.string.categories: StringResource
  get() = CommonMainString0.categories

/**
 * Covers 34 bytes from offset 1487, that is bytes 1487 through 1520, after categories_filter in
 * the file.
 */
private fun init_categories(): StringResource = StringResource(
  id = "string:categories", 
  key = "categories", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      1487, 
      34
    ),
  )
)

internal val Res.string.categories_filter: StringResource
  get() = CommonMainString0.categories_filter

/**
 * Covers 49 bytes from offset 1437, that is bytes 1437 through 1485.
 */
private fun init_categories_filter(): StringResource = StringResource(
  id = "string:categories_filter", 
  key = "categories_filter", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      1437, 
      49
    ),
  )
)

/**
 * The handle behind this getter is read from the end of the chat run in the file, not its start.
 */
internal val Res.string.chat: StringResource
  get() = CommonMainString0.chat

/**
 * Covers 20 bytes from offset 3297, that is bytes 3297 through 3316. It follows chat_slow_mode
 * (3206–3295), the last of the chat_ spans.
 */
private fun init_chat(): StringResource = StringResource(
  id = "string:chat", 
  key = "chat", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      3297, 
      20
    ),
  )
)

internal val Res.string.chat_connecting: StringResource
  get() = CommonMainString0.chat_connecting

/**
 * Covers 55 bytes from offset 1522, that is bytes 1522 through 1576. This is the first span of the
 * chat run even though plain chat is declared before it.
 */
private fun init_chat_connecting(): StringResource = StringResource(
  id = "string:chat_connecting", 
  key = "chat_connecting", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      1522, 
      55
    ),
  )
)

internal val Res.string.chat_disabled: StringResource
  get() = CommonMainString0.chat_disabled

/**
 * Covers 65 bytes from offset 1578, that is bytes 1578 through 1642.
 */
private fun init_chat_disabled(): StringResource = StringResource(
  id = "string:chat_disabled", 
  key = "chat_disabled", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      1578, 
      65
    ),
  )
)

internal val Res.string.chat_empty: StringResource
  get() = CommonMainString0.chat_empty

/**
 * Covers 74 bytes from offset 1644, that is bytes 1644 through 1717.
 */
private fun init_chat_empty(): StringResource = StringResource(
  id = "string:chat_empty", 
  key = "chat_empty", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      1644, 
      74
    ),
  )
)

internal val Res.string.chat_error_blocked: StringResource
  get() = CommonMainString0.chat_error_blocked

/**
 * Covers 90 bytes from offset 1719, that is bytes 1719 through 1808.
 */
private fun init_chat_error_blocked(): StringResource = StringResource(
  id = "string:chat_error_blocked", 
  key = "chat_error_blocked", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      1719, 
      90
    ),
  )
)

internal val Res.string.chat_error_generic: StringResource
  get() = CommonMainString0.chat_error_generic

/**
 * Covers 78 bytes from offset 1810, that is bytes 1810 through 1887.
 */
private fun init_chat_error_generic(): StringResource = StringResource(
  id = "string:chat_error_generic", 
  key = "chat_error_generic", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      1810, 
      78
    ),
  )
)

internal val Res.string.chat_error_rate: StringResource
  get() = CommonMainString0.chat_error_rate

/**
 * Covers 71 bytes from offset 1889, that is bytes 1889 through 1959.
 */
private fun init_chat_error_rate(): StringResource = StringResource(
  id = "string:chat_error_rate", 
  key = "chat_error_rate", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      1889, 
      71
    ),
  )
)

internal val Res.string.chat_error_too_long: StringResource
  get() = CommonMainString0.chat_error_too_long

/**
 * Covers 51 bytes from offset 1961, that is bytes 1961 through 2011.
 */
private fun init_chat_error_too_long(): StringResource = StringResource(
  id = "string:chat_error_too_long", 
  key = "chat_error_too_long", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      1961, 
      51
    ),
  )
)

internal val Res.string.chat_hint: StringResource
  get() = CommonMainString0.chat_hint

/**
 * Covers 45 bytes from offset 2013, that is bytes 2013 through 2057.
 */
private fun init_chat_hint(): StringResource = StringResource(
  id = "string:chat_hint", 
  key = "chat_hint", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      2013, 
      45
    ),
  )
)

internal val Res.string.chat_line_disabled: StringResource
  get() = CommonMainString0.chat_line_disabled

/**
 * Covers 66 bytes from offset 2059, that is bytes 2059 through 2124.
 */
private fun init_chat_line_disabled(): StringResource = StringResource(
  id = "string:chat_line_disabled", 
  key = "chat_line_disabled", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      2059, 
      66
    ),
  )
)

internal val Res.string.chat_locked: StringResource
  get() = CommonMainString0.chat_locked

/**
 * Covers 67 bytes from offset 2126, that is bytes 2126 through 2192. The next span belongs to
 * chat_muted_reason, not chat_muted.
 */
private fun init_chat_locked(): StringResource = StringResource(
  id = "string:chat_locked", 
  key = "chat_locked", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      2126, 
      67
    ),
  )
)

internal val Res.string.chat_muted: StringResource
  get() = CommonMainString0.chat_muted

/**
 * Covers 50 bytes from offset 2305, that is bytes 2305 through 2354, after both chat_muted_reason
 * and chat_muted_until.
 */
private fun init_chat_muted(): StringResource = StringResource(
  id = "string:chat_muted", 
  key = "chat_muted", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      2305, 
      50
    ),
  )
)

internal val Res.string.chat_muted_reason: StringResource
  get() = CommonMainString0.chat_muted_reason

/**
 * Covers 65 bytes from offset 2194, that is bytes 2194 through 2258.
 */
private fun init_chat_muted_reason(): StringResource = StringResource(
  id = "string:chat_muted_reason", 
  key = "chat_muted_reason", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      2194, 
      65
    ),
  )
)

internal val Res.string.chat_muted_until: StringResource
  get() = CommonMainString0.chat_muted_until

/**
 * Covers 44 bytes from offset 2260, that is bytes 2260 through 2303, which ends just before
 * chat_muted begins at 2305.
 */
private fun init_chat_muted_until(): StringResource = StringResource(
  id = "string:chat_muted_until", 
  key = "chat_muted_until", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      2260, 
      44
    ),
  )
)

internal val Res.string.chat_name_explain: StringResource
  get() = CommonMainString0.chat_name_explain

/**
 * Covers 173 bytes from offset 2475, that is bytes 2475 through 2647, placed after
 * chat_name_explain_free.
 */
private fun init_chat_name_explain(): StringResource = StringResource(
  id = "string:chat_name_explain", 
  key = "chat_name_explain", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      2475, 
      173
    ),
  )
)

internal val Res.string.chat_name_explain_free: StringResource
  get() = CommonMainString0.chat_name_explain_free

/**
 * Covers 118 bytes from offset 2356, that is bytes 2356 through 2473.
 */
private fun init_chat_name_explain_free(): StringResource = StringResource(
  id = "string:chat_name_explain_free", 
  key = "chat_name_explain_free", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      2356, 
      118
    ),
  )
)

internal val Res.string.chat_name_hint: StringResource
  get() = CommonMainString0.chat_name_hint

/**
 * Covers 42 bytes from offset 2649, that is bytes 2649 through 2690.
 */
private fun init_chat_name_hint(): StringResource = StringResource(
  id = "string:chat_name_hint", 
  key = "chat_name_hint", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      2649, 
      42
    ),
  )
)

internal val Res.string.chat_name_invalid: StringResource
  get() = CommonMainString0.chat_name_invalid

/**
 * Covers 105 bytes from offset 2692, that is bytes 2692 through 2796.
 */
private fun init_chat_name_invalid(): StringResource = StringResource(
  id = "string:chat_name_invalid", 
  key = "chat_name_invalid", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      2692, 
      105
    ),
  )
)

internal val Res.string.chat_name_locked: StringResource
  get() = CommonMainString0.chat_name_locked

/**
 * Covers 80 bytes from offset 2798, that is bytes 2798 through 2877.
 */
private fun init_chat_name_locked(): StringResource = StringResource(
  id = "string:chat_name_locked", 
  key = "chat_name_locked", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      2798, 
      80
    ),
  )
)

internal val Res.string.chat_name_save: StringResource
  get() = CommonMainString0.chat_name_save

/**
 * Covers 42 bytes from offset 2879, that is bytes 2879 through 2920.
 */
private fun init_chat_name_save(): StringResource = StringResource(
  id = "string:chat_name_save", 
  key = "chat_name_save", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      2879, 
      42
    ),
  )
)

internal val Res.string.chat_name_taken: StringResource
  get() = CommonMainString0.chat_name_taken

/**
 * Covers 67 bytes from offset 2922, that is bytes 2922 through 2988.
 */
private fun init_chat_name_taken(): StringResource = StringResource(
  id = "string:chat_name_taken", 
  key = "chat_name_taken", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      2922, 
      67
    ),
  )
)

internal val Res.string.chat_name_title: StringResource
  get() = CommonMainString0.chat_name_title

/**
 * Covers 51 bytes from offset 2990, that is bytes 2990 through 3040.
 */
private fun init_chat_name_title(): StringResource = StringResource(
  id = "string:chat_name_title", 
  key = "chat_name_title", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      2990, 
      51
    ),
  )
)

internal val Res.string.chat_offline: StringResource
  get() = CommonMainString0.chat_offline

/**
 * Covers 48 bytes from offset 3042, that is bytes 3042 through 3089.
 */
private fun init_chat_offline(): StringResource = StringResource(
  id = "string:chat_offline", 
  key = "chat_offline", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      3042, 
      48
    ),
  )
)

internal val Res.string.chat_online: StringResource
  get() = CommonMainString0.chat_online

/**
 * Covers 35 bytes from offset 3091, that is bytes 3091 through 3125.
 */
private fun init_chat_online(): StringResource = StringResource(
  id = "string:chat_online", 
  key = "chat_online", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      3091, 
      35
    ),
  )
)

internal val Res.string.chat_polling: StringResource
  get() = CommonMainString0.chat_polling

/**
 * Covers 52 bytes from offset 3127, that is bytes 3127 through 3178.
 */
private fun init_chat_polling(): StringResource = StringResource(
  id = "string:chat_polling", 
  key = "chat_polling", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      3127, 
      52
    ),
  )
)

internal val Res.string.chat_send: StringResource
  get() = CommonMainString0.chat_send

/**
 * Covers 25 bytes from offset 3180, that is bytes 3180 through 3204.
 */
private fun init_chat_send(): StringResource = StringResource(
  id = "string:chat_send", 
  key = "chat_send", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      3180, 
      25
    ),
  )
)

internal val Res.string.chat_slow_mode: StringResource
  get() = CommonMainString0.chat_slow_mode

/**
 * Covers 90 bytes from offset 3206, that is bytes 3206 through 3295. The next span is plain chat
 * at 3297.
 */
private fun init_chat_slow_mode(): StringResource = StringResource(
  id = "string:chat_slow_mode", 
  key = "chat_slow_mode", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      3206, 
      90
    ),
  )
)

internal val Res.string.close: StringResource
  get() = CommonMainString0.close

/**
 * Covers 29 bytes from offset 3318, that is bytes 3318 through 3346, right after chat ends at
 * 3316.
 */
private fun init_close(): StringResource = StringResource(
  id = "string:close", 
  key = "close", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      3318, 
      29
    ),
  )
)

internal val Res.string.guide_no_data: StringResource
  get() = CommonMainString0.guide_no_data

/**
 * Covers 81 bytes from offset 3348, that is bytes 3348 through 3428, opening the guide_ run.
 */
private fun init_guide_no_data(): StringResource = StringResource(
  id = "string:guide_no_data", 
  key = "guide_no_data", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      3348, 
      81
    ),
  )
)

internal val Res.string.guide_not_in_archive: StringResource
  get() = CommonMainString0.guide_not_in_archive

/**
 * Covers 88 bytes from offset 3430, that is bytes 3430 through 3517.
 */
private fun init_guide_not_in_archive(): StringResource = StringResource(
  id = "string:guide_not_in_archive", 
  key = "guide_not_in_archive", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      3430, 
      88
    ),
  )
)

internal val Res.string.guide_now: StringResource
  get() = CommonMainString0.guide_now

/**
 * Covers 25 bytes from offset 3519, that is bytes 3519 through 3543.
 */
private fun init_guide_now(): StringResource = StringResource(
  id = "string:guide_now", 
  key = "guide_now", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      3519, 
      25
    ),
  )
)

internal val Res.string.guide_start_over: StringResource
  get() = CommonMainString0.guide_start_over

/**
 * Covers 48 bytes from offset 3545, that is bytes 3545 through 3592.
 */
private fun init_guide_start_over(): StringResource = StringResource(
  id = "string:guide_start_over", 
  key = "guide_start_over", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      3545, 
      48
    ),
  )
)

internal val Res.string.guide_today: StringResource
  get() = CommonMainString0.guide_today

/**
 * Covers 27 bytes from offset 3594, that is bytes 3594 through 3620.
 */
private fun init_guide_today(): StringResource = StringResource(
  id = "string:guide_today", 
  key = "guide_today", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      3594, 
      27
    ),
  )
)

internal val Res.string.guide_tomorrow: StringResource
  get() = CommonMainString0.guide_tomorrow

/**
 * Covers 30 bytes from offset 3622, that is bytes 3622 through 3651.
 */
private fun init_guide_tomorrow(): StringResource = StringResource(
  id = "string:guide_tomorrow", 
  key = "guide_tomorrow", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      3622, 
      30
    ),
  )
)

internal val Res.string.guide_watch: StringResource
  get() = CommonMainString0.guide_watch

/**
 * Covers 31 bytes from offset 3653, that is bytes 3653 through 3683.
 */
private fun init_guide_watch(): StringResource = StringResource(
  id = "string:guide_watch", 
  key = "guide_watch", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      3653, 
      31
    ),
  )
)

internal val Res.string.guide_yesterday: StringResource
  get() = CommonMainString0.guide_yesterday

/**
 * Covers 35 bytes from offset 3685, that is bytes 3685 through 3719, which closes the guide_ run.
 */
private fun init_guide_yesterday(): StringResource = StringResource(
  id = "string:guide_yesterday", 
  key = "guide_yesterday", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      3685, 
      35
    ),
  )
)

internal val Res.string.live_channel_count: StringResource
  get() = CommonMainString0.live_channel_count

/**
 * Covers 42 bytes from offset 3721, that is bytes 3721 through 3762.
 */
private fun init_live_channel_count(): StringResource = StringResource(
  id = "string:live_channel_count", 
  key = "live_channel_count", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      3721, 
      42
    ),
  )
)

internal val Res.string.live_next: StringResource
  get() = CommonMainString0.live_next

/**
 * Covers 25 bytes from offset 3764, that is bytes 3764 through 3788.
 */
private fun init_live_next(): StringResource = StringResource(
  id = "string:live_next", 
  key = "live_next", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      3764, 
      25
    ),
  )
)

internal val Res.string.live_no_channels: StringResource
  get() = CommonMainString0.live_no_channels

/**
 * Covers 56 bytes from offset 3790, that is bytes 3790 through 3845.
 */
private fun init_live_no_channels(): StringResource = StringResource(
  id = "string:live_no_channels", 
  key = "live_no_channels", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      3790, 
      56
    ),
  )
)

internal val Res.string.live_no_epg: StringResource
  get() = CommonMainString0.live_no_epg

/**
 * Covers 51 bytes from offset 3847, that is bytes 3847 through 3897.
 */
private fun init_live_no_epg(): StringResource = StringResource(
  id = "string:live_no_epg", 
  key = "live_no_epg", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      3847, 
      51
    ),
  )
)

internal val Res.string.live_no_favorites: StringResource
  get() = CommonMainString0.live_no_favorites

/**
 * Covers 117 bytes from offset 3899, that is bytes 3899 through 4015, the largest of the live_
 * spans.
 */
private fun init_live_no_favorites(): StringResource = StringResource(
  id = "string:live_no_favorites", 
  key = "live_no_favorites", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      3899, 
      117
    ),
  )
)

internal val Res.string.live_now: StringResource
  get() = CommonMainString0.live_now

/**
 * Covers 24 bytes from offset 4017, that is bytes 4017 through 4040.
 */
private fun init_live_now(): StringResource = StringResource(
  id = "string:live_now", 
  key = "live_now", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      4017, 
      24
    ),
  )
)

internal val Res.string.loading: StringResource
  get() = CommonMainString0.loading

/**
 * Covers 35 bytes from offset 4042, that is bytes 4042 through 4076.
 */
private fun init_loading(): StringResource = StringResource(
  id = "string:loading", 
  key = "loading", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      4042, 
      35
    ),
  )
)

internal val Res.string.login_error_credentials: StringResource
  get() = CommonMainString0.login_error_credentials

/**
 * Covers 83 bytes from offset 4078, that is bytes 4078 through 4160.
 */
private fun init_login_error_credentials(): StringResource = StringResource(
  id = "string:login_error_credentials", 
  key = "login_error_credentials", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      4078, 
      83
    ),
  )
)

internal val Res.string.login_error_disabled: StringResource
  get() = CommonMainString0.login_error_disabled

/**
 * Covers 64 bytes from offset 4162, that is bytes 4162 through 4225.
 */
private fun init_login_error_disabled(): StringResource = StringResource(
  id = "string:login_error_disabled", 
  key = "login_error_disabled", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      4162, 
      64
    ),
  )
)

internal val Res.string.login_error_empty: StringResource
  get() = CommonMainString0.login_error_empty

/**
 * Covers 81 bytes from offset 4227, that is bytes 4227 through 4307.
 */
private fun init_login_error_empty(): StringResource = StringResource(
  id = "string:login_error_empty", 
  key = "login_error_empty", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      4227, 
      81
    ),
  )
)

internal val Res.string.login_error_expired: StringResource
  get() = CommonMainString0.login_error_expired

/**
 * Covers 63 bytes from offset 4309, that is bytes 4309 through 4371.
 */
private fun init_login_error_expired(): StringResource = StringResource(
  id = "string:login_error_expired", 
  key = "login_error_expired", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      4309, 
      63
    ),
  )
)

internal val Res.string.login_error_network: StringResource
  get() = CommonMainString0.login_error_network

/**
 * Covers 111 bytes from offset 4373, that is bytes 4373 through 4483.
 */
private fun init_login_error_network(): StringResource = StringResource(
  id = "string:login_error_network", 
  key = "login_error_network", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      4373, 
      111
    ),
  )
)

internal val Res.string.login_hide_password: StringResource
  get() = CommonMainString0.login_hide_password

/**
 * Covers 51 bytes from offset 4485, that is bytes 4485 through 4535.
 */
private fun init_login_hide_password(): StringResource = StringResource(
  id = "string:login_hide_password", 
  key = "login_hide_password", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      4485, 
      51
    ),
  )
)

internal val Res.string.login_password: StringResource
  get() = CommonMainString0.login_password

/**
 * Covers 34 bytes from offset 4537, that is bytes 4537 through 4570.
 */
private fun init_login_password(): StringResource = StringResource(
  id = "string:login_password", 
  key = "login_password", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      4537, 
      34
    ),
  )
)

internal val Res.string.login_show_password: StringResource
  get() = CommonMainString0.login_show_password

/**
 * Covers 51 bytes from offset 4572, that is bytes 4572 through 4622, the same size as
 * login_hide_password.
 */
private fun init_login_show_password(): StringResource = StringResource(
  id = "string:login_show_password", 
  key = "login_show_password", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      4572, 
      51
    ),
  )
)

/**
 * As with every getter here, reading it the first time builds the handle. Later reads, from any
 * thread, return the cached one.
 */
internal val Res.string.login_submit: StringResource
  get() = CommonMainString0.login_submit

/**
 * Covers 32 bytes from offset 4665, that is bytes 4665 through 4696, after login_submitting in the
 * file.
 */
private fun init_login_submit(): StringResource = StringResource(
  id = "string:login_submit", 
  key = "login_submit", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      4665, 
      32
    ),
  )
)

internal val Res.string.login_submitting: StringResource
  get() = CommonMainString0.login_submitting

/**
 * Covers 40 bytes from offset 4624, that is bytes 4624 through 4663, which ends just before
 * login_submit begins at 4665.
 */
private fun init_login_submitting(): StringResource = StringResource(
  id = "string:login_submitting", 
  key = "login_submitting", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      4624, 
      40
    ),
  )
)

internal val Res.string.login_subtitle: StringResource
  get() = CommonMainString0.login_subtitle

/**
 * Covers 86 bytes from offset 4698, that is bytes 4698 through 4783.
 */
private fun init_login_subtitle(): StringResource = StringResource(
  id = "string:login_subtitle", 
  key = "login_subtitle", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      4698, 
      86
    ),
  )
)

internal val Res.string.login_title: StringResource
  get() = CommonMainString0.login_title

/**
 * Covers 51 bytes from offset 4785, that is bytes 4785 through 4835.
 */
private fun init_login_title(): StringResource = StringResource(
  id = "string:login_title", 
  key = "login_title", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      4785, 
      51
    ),
  )
)

internal val Res.string.login_username: StringResource
  get() = CommonMainString0.login_username

/**
 * Covers 38 bytes from offset 4837, that is bytes 4837 through 4874. This is the last of the
 * login_ spans.
 */
private fun init_login_username(): StringResource = StringResource(
  id = "string:login_username", 
  key = "login_username", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      4837, 
      38
    ),
  )
)

internal val Res.string.nav_guide: StringResource
  get() = CommonMainString0.nav_guide

/**
 * Covers 29 bytes from offset 4876, that is bytes 4876 through 4904.
 */
private fun init_nav_guide(): StringResource = StringResource(
  id = "string:nav_guide", 
  key = "nav_guide", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      4876, 
      29
    ),
  )
)

internal val Res.string.nav_live: StringResource
  get() = CommonMainString0.nav_live

/**
 * Covers 28 bytes from offset 4906, that is bytes 4906 through 4933.
 */
private fun init_nav_live(): StringResource = StringResource(
  id = "string:nav_live", 
  key = "nav_live", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      4906, 
      28
    ),
  )
)

internal val Res.string.nav_movies: StringResource
  get() = CommonMainString0.nav_movies

/**
 * Covers 26 bytes from offset 4935, that is bytes 4935 through 4960.
 */
private fun init_nav_movies(): StringResource = StringResource(
  id = "string:nav_movies", 
  key = "nav_movies", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      4935, 
      26
    ),
  )
)

internal val Res.string.nav_search: StringResource
  get() = CommonMainString0.nav_search

/**
 * Covers 26 bytes from offset 4962, that is bytes 4962 through 4987.
 */
private fun init_nav_search(): StringResource = StringResource(
  id = "string:nav_search", 
  key = "nav_search", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      4962, 
      26
    ),
  )
)

internal val Res.string.nav_series: StringResource
  get() = CommonMainString0.nav_series

/**
 * Covers 26 bytes from offset 4989, that is bytes 4989 through 5014.
 */
private fun init_nav_series(): StringResource = StringResource(
  id = "string:nav_series", 
  key = "nav_series", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      4989, 
      26
    ),
  )
)

internal val Res.string.nav_settings: StringResource
  get() = CommonMainString0.nav_settings

/**
 * Covers 40 bytes from offset 5016, that is bytes 5016 through 5055.
 */
private fun init_nav_settings(): StringResource = StringResource(
  id = "string:nav_settings", 
  key = "nav_settings", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5016, 
      40
    ),
  )
)

internal val Res.string.ok: StringResource
  get() = CommonMainString0.ok

/**
 * Covers 14 bytes from offset 5057, that is bytes 5057 through 5070, the smallest span in the
 * table.
 */
private fun init_ok(): StringResource = StringResource(
  id = "string:ok", 
  key = "ok", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5057, 
      14
    ),
  )
)

internal val Res.string.player_archive_badge: StringResource
  get() = CommonMainString0.player_archive_badge

/**
 * Covers 36 bytes from offset 5072, that is bytes 5072 through 5107, opening the player_ run.
 */
private fun init_player_archive_badge(): StringResource = StringResource(
  id = "string:player_archive_badge", 
  key = "player_archive_badge", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5072, 
      36
    ),
  )
)

internal val Res.string.player_aspect: StringResource
  get() = CommonMainString0.player_aspect

/**
 * Covers 37 bytes from offset 5109, that is bytes 5109 through 5145.
 */
private fun init_player_aspect(): StringResource = StringResource(
  id = "string:player_aspect", 
  key = "player_aspect", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5109, 
      37
    ),
  )
)

internal val Res.string.player_audio_track: StringResource
  get() = CommonMainString0.player_audio_track

/**
 * Covers 38 bytes from offset 5147, that is bytes 5147 through 5184.
 */
private fun init_player_audio_track(): StringResource = StringResource(
  id = "string:player_audio_track", 
  key = "player_audio_track", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5147, 
      38
    ),
  )
)

internal val Res.string.player_back_to_live: StringResource
  get() = CommonMainString0.player_back_to_live

/**
 * Covers 47 bytes from offset 5186, that is bytes 5186 through 5232.
 */
private fun init_player_back_to_live(): StringResource = StringResource(
  id = "string:player_back_to_live", 
  key = "player_back_to_live", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5186, 
      47
    ),
  )
)

internal val Res.string.player_catchup: StringResource
  get() = CommonMainString0.player_catchup

/**
 * Covers 46 bytes from offset 5234, that is bytes 5234 through 5279.
 */
private fun init_player_catchup(): StringResource = StringResource(
  id = "string:player_catchup", 
  key = "player_catchup", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5234, 
      46
    ),
  )
)

internal val Res.string.player_channels: StringResource
  get() = CommonMainString0.player_channels

/**
 * Covers 39 bytes from offset 5281, that is bytes 5281 through 5319.
 */
private fun init_player_channels(): StringResource = StringResource(
  id = "string:player_channels", 
  key = "player_channels", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5281, 
      39
    ),
  )
)

internal val Res.string.player_episode_label: StringResource
  get() = CommonMainString0.player_episode_label

/**
 * Covers 44 bytes from offset 5321, that is bytes 5321 through 5364.
 */
private fun init_player_episode_label(): StringResource = StringResource(
  id = "string:player_episode_label", 
  key = "player_episode_label", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5321, 
      44
    ),
  )
)

internal val Res.string.player_error: StringResource
  get() = CommonMainString0.player_error

/**
 * Covers 68 bytes from offset 5366, that is bytes 5366 through 5433.
 */
private fun init_player_error(): StringResource = StringResource(
  id = "string:player_error", 
  key = "player_error", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5366, 
      68
    ),
  )
)

internal val Res.string.player_favorite_add: StringResource
  get() = CommonMainString0.player_favorite_add

/**
 * Covers 43 bytes from offset 5435, that is bytes 5435 through 5477.
 */
private fun init_player_favorite_add(): StringResource = StringResource(
  id = "string:player_favorite_add", 
  key = "player_favorite_add", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5435, 
      43
    ),
  )
)

internal val Res.string.player_favorite_remove: StringResource
  get() = CommonMainString0.player_favorite_remove

/**
 * Covers 62 bytes from offset 5479, that is bytes 5479 through 5540.
 */
private fun init_player_favorite_remove(): StringResource = StringResource(
  id = "string:player_favorite_remove", 
  key = "player_favorite_remove", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5479, 
      62
    ),
  )
)

internal val Res.string.player_info: StringResource
  get() = CommonMainString0.player_info

/**
 * Covers 27 bytes from offset 5542, that is bytes 5542 through 5568.
 */
private fun init_player_info(): StringResource = StringResource(
  id = "string:player_info", 
  key = "player_info", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5542, 
      27
    ),
  )
)

internal val Res.string.player_live_badge: StringResource
  get() = CommonMainString0.player_live_badge

/**
 * Covers 33 bytes from offset 5570, that is bytes 5570 through 5602.
 */
private fun init_player_live_badge(): StringResource = StringResource(
  id = "string:player_live_badge", 
  key = "player_live_badge", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5570, 
      33
    ),
  )
)

internal val Res.string.player_loading: StringResource
  get() = CommonMainString0.player_loading

/**
 * Covers 42 bytes from offset 5604, that is bytes 5604 through 5645.
 */
private fun init_player_loading(): StringResource = StringResource(
  id = "string:player_loading", 
  key = "player_loading", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5604, 
      42
    ),
  )
)

internal val Res.string.player_next_episode: StringResource
  get() = CommonMainString0.player_next_episode

/**
 * Covers 47 bytes from offset 5754, that is bytes 5754 through 5800, after its _in and _now
 * variants.
 */
private fun init_player_next_episode(): StringResource = StringResource(
  id = "string:player_next_episode", 
  key = "player_next_episode", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5754, 
      47
    ),
  )
)

internal val Res.string.player_next_episode_in: StringResource
  get() = CommonMainString0.player_next_episode_in

/**
 * Covers 54 bytes from offset 5647, that is bytes 5647 through 5700, the first of the three
 * next-episode spans.
 */
private fun init_player_next_episode_in(): StringResource = StringResource(
  id = "string:player_next_episode_in", 
  key = "player_next_episode_in", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5647, 
      54
    ),
  )
)

internal val Res.string.player_next_episode_now: StringResource
  get() = CommonMainString0.player_next_episode_now

/**
 * Covers 51 bytes from offset 5702, that is bytes 5702 through 5752.
 */
private fun init_player_next_episode_now(): StringResource = StringResource(
  id = "string:player_next_episode_now", 
  key = "player_next_episode_now", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5702, 
      51
    ),
  )
)

internal val Res.string.player_no_archive: StringResource
  get() = CommonMainString0.player_no_archive

/**
 * Covers 65 bytes from offset 5802, that is bytes 5802 through 5866.
 */
private fun init_player_no_archive(): StringResource = StringResource(
  id = "string:player_no_archive", 
  key = "player_no_archive", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5802, 
      65
    ),
  )
)

internal val Res.string.player_pip: StringResource
  get() = CommonMainString0.player_pip

/**
 * Covers 34 bytes from offset 5868, that is bytes 5868 through 5901.
 */
private fun init_player_pip(): StringResource = StringResource(
  id = "string:player_pip", 
  key = "player_pip", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5868, 
      34
    ),
  )
)

internal val Res.string.player_quality: StringResource
  get() = CommonMainString0.player_quality

/**
 * Covers 34 bytes from offset 5947, that is bytes 5947 through 5980, stored after
 * player_quality_auto.
 */
private fun init_player_quality(): StringResource = StringResource(
  id = "string:player_quality", 
  key = "player_quality", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5947, 
      34
    ),
  )
)

internal val Res.string.player_quality_auto: StringResource
  get() = CommonMainString0.player_quality_auto

/**
 * Covers 43 bytes from offset 5903, that is bytes 5903 through 5945.
 */
private fun init_player_quality_auto(): StringResource = StringResource(
  id = "string:player_quality_auto", 
  key = "player_quality_auto", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5903, 
      43
    ),
  )
)

internal val Res.string.player_retry: StringResource
  get() = CommonMainString0.player_retry

/**
 * Covers 44 bytes from offset 5982, that is bytes 5982 through 6025.
 */
private fun init_player_retry(): StringResource = StringResource(
  id = "string:player_retry", 
  key = "player_retry", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      5982, 
      44
    ),
  )
)

internal val Res.string.player_rewind: StringResource
  get() = CommonMainString0.player_rewind

/**
 * Covers 41 bytes from offset 6027, that is bytes 6027 through 6067.
 */
private fun init_player_rewind(): StringResource = StringResource(
  id = "string:player_rewind", 
  key = "player_rewind", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      6027, 
      41
    ),
  )
)

internal val Res.string.player_speed: StringResource
  get() = CommonMainString0.player_speed

/**
 * Covers 40 bytes from offset 6105, that is bytes 6105 through 6144, after player_speed_normal.
 */
private fun init_player_speed(): StringResource = StringResource(
  id = "string:player_speed", 
  key = "player_speed", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      6105, 
      40
    ),
  )
)

internal val Res.string.player_speed_normal: StringResource
  get() = CommonMainString0.player_speed_normal

/**
 * Covers 35 bytes from offset 6069, that is bytes 6069 through 6103.
 */
private fun init_player_speed_normal(): StringResource = StringResource(
  id = "string:player_speed_normal", 
  key = "player_speed_normal", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      6069, 
      35
    ),
  )
)

internal val Res.string.player_subtitles: StringResource
  get() = CommonMainString0.player_subtitles

/**
 * Covers 40 bytes from offset 6179, that is bytes 6179 through 6218, after player_subtitles_off.
 */
private fun init_player_subtitles(): StringResource = StringResource(
  id = "string:player_subtitles", 
  key = "player_subtitles", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      6179, 
      40
    ),
  )
)

internal val Res.string.player_subtitles_off: StringResource
  get() = CommonMainString0.player_subtitles_off

/**
 * Covers 32 bytes from offset 6146, that is bytes 6146 through 6177.
 */
private fun init_player_subtitles_off(): StringResource = StringResource(
  id = "string:player_subtitles_off", 
  key = "player_subtitles_off", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      6146, 
      32
    ),
  )
)

internal val Res.string.player_timeshift_badge: StringResource
  get() = CommonMainString0.player_timeshift_badge

/**
 * Covers 42 bytes from offset 6220, that is bytes 6220 through 6261, which closes the player_ run.
 */
private fun init_player_timeshift_badge(): StringResource = StringResource(
  id = "string:player_timeshift_badge", 
  key = "player_timeshift_badge", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      6220, 
      42
    ),
  )
)

internal val Res.string.proxy_host: StringResource
  get() = CommonMainString0.proxy_host

/**
 * Covers 30 bytes from offset 6263, that is bytes 6263 through 6292.
 */
private fun init_proxy_host(): StringResource = StringResource(
  id = "string:proxy_host", 
  key = "proxy_host", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      6263, 
      30
    ),
  )
)

internal val Res.string.proxy_mode: StringResource
  get() = CommonMainString0.proxy_mode

/**
 * Covers 22 bytes from offset 6321, that is bytes 6321 through 6342, after proxy_mode_off.
 */
private fun init_proxy_mode(): StringResource = StringResource(
  id = "string:proxy_mode", 
  key = "proxy_mode", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      6321, 
      22
    ),
  )
)

internal val Res.string.proxy_mode_off: StringResource
  get() = CommonMainString0.proxy_mode_off

/**
 * Covers 26 bytes from offset 6294, that is bytes 6294 through 6319.
 */
private fun init_proxy_mode_off(): StringResource = StringResource(
  id = "string:proxy_mode_off", 
  key = "proxy_mode_off", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      6294, 
      26
    ),
  )
)

internal val Res.string.proxy_note: StringResource
  get() = CommonMainString0.proxy_note

/**
 * Covers 258 bytes from offset 6344, that is bytes 6344 through 6601, the second-largest span in
 * the table.
 */
private fun init_proxy_note(): StringResource = StringResource(
  id = "string:proxy_note", 
  key = "proxy_note", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      6344, 
      258
    ),
  )
)

internal val Res.string.proxy_open: StringResource
  get() = CommonMainString0.proxy_open

/**
 * Covers 46 bytes from offset 6603, that is bytes 6603 through 6648.
 */
private fun init_proxy_open(): StringResource = StringResource(
  id = "string:proxy_open", 
  key = "proxy_open", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      6603, 
      46
    ),
  )
)

internal val Res.string.proxy_password_optional: StringResource
  get() = CommonMainString0.proxy_password_optional

/**
 * Covers 59 bytes from offset 6650, that is bytes 6650 through 6708.
 */
private fun init_proxy_password_optional(): StringResource = StringResource(
  id = "string:proxy_password_optional", 
  key = "proxy_password_optional", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      6650, 
      59
    ),
  )
)

internal val Res.string.proxy_port: StringResource
  get() = CommonMainString0.proxy_port

/**
 * Covers 26 bytes from offset 6710, that is bytes 6710 through 6735.
 */
private fun init_proxy_port(): StringResource = StringResource(
  id = "string:proxy_port", 
  key = "proxy_port", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      6710, 
      26
    ),
  )
)

internal val Res.string.proxy_probe: StringResource
  get() = CommonMainString0.proxy_probe

/**
 * Covers 43 bytes from offset 6935, that is bytes 6935 through 6977, stored after all three
 * proxy_probe_ variants.
 */
private fun init_proxy_probe(): StringResource = StringResource(
  id = "string:proxy_probe", 
  key = "proxy_probe", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      6935, 
      43
    ),
  )
)

internal val Res.string.proxy_probe_failed: StringResource
  get() = CommonMainString0.proxy_probe_failed

/**
 * Covers 54 bytes from offset 6737, that is bytes 6737 through 6790.
 */
private fun init_proxy_probe_failed(): StringResource = StringResource(
  id = "string:proxy_probe_failed", 
  key = "proxy_probe_failed", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      6737, 
      54
    ),
  )
)

internal val Res.string.proxy_probe_ok: StringResource
  get() = CommonMainString0.proxy_probe_ok

/**
 * Covers 90 bytes from offset 6792, that is bytes 6792 through 6881.
 */
private fun init_proxy_probe_ok(): StringResource = StringResource(
  id = "string:proxy_probe_ok", 
  key = "proxy_probe_ok", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      6792, 
      90
    ),
  )
)

internal val Res.string.proxy_probe_running: StringResource
  get() = CommonMainString0.proxy_probe_running

/**
 * Covers 51 bytes from offset 6883, that is bytes 6883 through 6933, just before plain
 * proxy_probe.
 */
private fun init_proxy_probe_running(): StringResource = StringResource(
  id = "string:proxy_probe_running", 
  key = "proxy_probe_running", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      6883, 
      51
    ),
  )
)

internal val Res.string.proxy_save: StringResource
  get() = CommonMainString0.proxy_save

/**
 * Covers 30 bytes from offset 6979, that is bytes 6979 through 7008.
 */
private fun init_proxy_save(): StringResource = StringResource(
  id = "string:proxy_save", 
  key = "proxy_save", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      6979, 
      30
    ),
  )
)

internal val Res.string.proxy_subtitle: StringResource
  get() = CommonMainString0.proxy_subtitle

/**
 * Covers 178 bytes from offset 7010, that is bytes 7010 through 7187.
 */
private fun init_proxy_subtitle(): StringResource = StringResource(
  id = "string:proxy_subtitle", 
  key = "proxy_subtitle", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      7010, 
      178
    ),
  )
)

internal val Res.string.proxy_title: StringResource
  get() = CommonMainString0.proxy_title

/**
 * Covers 51 bytes from offset 7189, that is bytes 7189 through 7239.
 */
private fun init_proxy_title(): StringResource = StringResource(
  id = "string:proxy_title", 
  key = "proxy_title", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      7189, 
      51
    ),
  )
)

internal val Res.string.proxy_user_optional: StringResource
  get() = CommonMainString0.proxy_user_optional

/**
 * Covers 55 bytes from offset 7241, that is bytes 7241 through 7295. This is the last proxy_ span.
 */
private fun init_proxy_user_optional(): StringResource = StringResource(
  id = "string:proxy_user_optional", 
  key = "proxy_user_optional", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      7241, 
      55
    ),
  )
)

internal val Res.string.relative_hours: StringResource
  get() = CommonMainString0.relative_hours

/**
 * Covers 42 bytes from offset 7297, that is bytes 7297 through 7338.
 */
private fun init_relative_hours(): StringResource = StringResource(
  id = "string:relative_hours", 
  key = "relative_hours", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      7297, 
      42
    ),
  )
)

internal val Res.string.relative_just_now: StringResource
  get() = CommonMainString0.relative_just_now

/**
 * Covers 41 bytes from offset 7340, that is bytes 7340 through 7380.
 */
private fun init_relative_just_now(): StringResource = StringResource(
  id = "string:relative_just_now", 
  key = "relative_just_now", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      7340, 
      41
    ),
  )
)

internal val Res.string.relative_minutes: StringResource
  get() = CommonMainString0.relative_minutes

/**
 * Covers 44 bytes from offset 7382, that is bytes 7382 through 7425.
 */
private fun init_relative_minutes(): StringResource = StringResource(
  id = "string:relative_minutes", 
  key = "relative_minutes", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      7382, 
      44
    ),
  )
)

internal val Res.string.retry: StringResource
  get() = CommonMainString0.retry

/**
 * Covers 37 bytes from offset 7427, that is bytes 7427 through 7463.
 */
private fun init_retry(): StringResource = StringResource(
  id = "string:retry", 
  key = "retry", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      7427, 
      37
    ),
  )
)

internal val Res.string.search_empty: StringResource
  get() = CommonMainString0.search_empty

/**
 * Covers 64 bytes from offset 7465, that is bytes 7465 through 7528.
 */
private fun init_search_empty(): StringResource = StringResource(
  id = "string:search_empty", 
  key = "search_empty", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      7465, 
      64
    ),
  )
)

internal val Res.string.search_hint: StringResource
  get() = CommonMainString0.search_hint

/**
 * Covers 63 bytes from offset 7530, that is bytes 7530 through 7592.
 */
private fun init_search_hint(): StringResource = StringResource(
  id = "string:search_hint", 
  key = "search_hint", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      7530, 
      63
    ),
  )
)

internal val Res.string.search_no_results: StringResource
  get() = CommonMainString0.search_no_results

/**
 * Covers 61 bytes from offset 7594, that is bytes 7594 through 7654.
 */
private fun init_search_no_results(): StringResource = StringResource(
  id = "string:search_no_results", 
  key = "search_no_results", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      7594, 
      61
    ),
  )
)

internal val Res.string.search_section_live: StringResource
  get() = CommonMainString0.search_section_live

/**
 * Covers 35 bytes from offset 7656, that is bytes 7656 through 7690.
 */
private fun init_search_section_live(): StringResource = StringResource(
  id = "string:search_section_live", 
  key = "search_section_live", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      7656, 
      35
    ),
  )
)

internal val Res.string.search_section_movies: StringResource
  get() = CommonMainString0.search_section_movies

/**
 * Covers 37 bytes from offset 7692, that is bytes 7692 through 7728.
 */
private fun init_search_section_movies(): StringResource = StringResource(
  id = "string:search_section_movies", 
  key = "search_section_movies", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      7692, 
      37
    ),
  )
)

internal val Res.string.search_section_series: StringResource
  get() = CommonMainString0.search_section_series

/**
 * Covers 37 bytes from offset 7730, that is bytes 7730 through 7766.
 */
private fun init_search_section_series(): StringResource = StringResource(
  id = "string:search_section_series", 
  key = "search_section_series", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      7730, 
      37
    ),
  )
)

internal val Res.string.series_episodes_count: StringResource
  get() = CommonMainString0.series_episodes_count

/**
 * Covers 45 bytes from offset 7768, that is bytes 7768 through 7812.
 */
private fun init_series_episodes_count(): StringResource = StringResource(
  id = "string:series_episodes_count", 
  key = "series_episodes_count", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      7768, 
      45
    ),
  )
)

internal val Res.string.series_season: StringResource
  get() = CommonMainString0.series_season

/**
 * Covers 37 bytes from offset 7849, that is bytes 7849 through 7885. It follows series_seasons
 * because that key extends this one.
 */
private fun init_series_season(): StringResource = StringResource(
  id = "string:series_season", 
  key = "series_season", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      7849, 
      37
    ),
  )
)

internal val Res.string.series_seasons: StringResource
  get() = CommonMainString0.series_seasons

/**
 * Covers 34 bytes from offset 7814, that is bytes 7814 through 7847.
 */
private fun init_series_seasons(): StringResource = StringResource(
  id = "string:series_seasons", 
  key = "series_seasons", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      7814, 
      34
    ),
  )
)

internal val Res.string.settings_about: StringResource
  get() = CommonMainString0.settings_about

/**
 * Covers 30 bytes from offset 7887, that is bytes 7887 through 7916, opening the settings_ run.
 */
private fun init_settings_about(): StringResource = StringResource(
  id = "string:settings_about", 
  key = "settings_about", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      7887, 
      30
    ),
  )
)

internal val Res.string.settings_account: StringResource
  get() = CommonMainString0.settings_account

/**
 * Covers 32 bytes from offset 8153, that is bytes 8153 through 8184, after all five
 * settings_account_ spans.
 */
private fun init_settings_account(): StringResource = StringResource(
  id = "string:settings_account", 
  key = "settings_account", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      8153, 
      32
    ),
  )
)

internal val Res.string.settings_account_connections: StringResource
  get() = CommonMainString0.settings_account_connections

/**
 * Covers 52 bytes from offset 7918, that is bytes 7918 through 7969.
 */
private fun init_settings_account_connections(): StringResource = StringResource(
  id = "string:settings_account_connections", 
  key = "settings_account_connections", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      7918, 
      52
    ),
  )
)

internal val Res.string.settings_account_expires: StringResource
  get() = CommonMainString0.settings_account_expires

/**
 * Covers 44 bytes from offset 8026, that is bytes 8026 through 8069, after
 * settings_account_expires_never.
 */
private fun init_settings_account_expires(): StringResource = StringResource(
  id = "string:settings_account_expires", 
  key = "settings_account_expires", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      8026, 
      44
    ),
  )
)

internal val Res.string.settings_account_expires_never: StringResource
  get() = CommonMainString0.settings_account_expires_never

/**
 * Covers 54 bytes from offset 7971, that is bytes 7971 through 8024.
 */
private fun init_settings_account_expires_never(): StringResource = StringResource(
  id = "string:settings_account_expires_never", 
  key = "settings_account_expires_never", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      7971, 
      54
    ),
  )
)

internal val Res.string.settings_account_status: StringResource
  get() = CommonMainString0.settings_account_status

/**
 * Covers 39 bytes from offset 8071, that is bytes 8071 through 8109.
 */
private fun init_settings_account_status(): StringResource = StringResource(
  id = "string:settings_account_status", 
  key = "settings_account_status", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      8071, 
      39
    ),
  )
)

internal val Res.string.settings_account_user: StringResource
  get() = CommonMainString0.settings_account_user

/**
 * Covers 41 bytes from offset 8111, that is bytes 8111 through 8151.
 */
private fun init_settings_account_user(): StringResource = StringResource(
  id = "string:settings_account_user", 
  key = "settings_account_user", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      8111, 
      41
    ),
  )
)

internal val Res.string.settings_autoplay: StringResource
  get() = CommonMainString0.settings_autoplay

/**
 * Covers 85 bytes from offset 8186, that is bytes 8186 through 8270.
 */
private fun init_settings_autoplay(): StringResource = StringResource(
  id = "string:settings_autoplay", 
  key = "settings_autoplay", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      8186, 
      85
    ),
  )
)

internal val Res.string.settings_buffer: StringResource
  get() = CommonMainString0.settings_buffer

/**
 * Covers 43 bytes from offset 8427, that is bytes 8427 through 8469, after the _large, _normal and
 * _small spans.
 */
private fun init_settings_buffer(): StringResource = StringResource(
  id = "string:settings_buffer", 
  key = "settings_buffer", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      8427, 
      43
    ),
  )
)

internal val Res.string.settings_buffer_large: StringResource
  get() = CommonMainString0.settings_buffer_large

/**
 * Covers 53 bytes from offset 8272, that is bytes 8272 through 8324.
 */
private fun init_settings_buffer_large(): StringResource = StringResource(
  id = "string:settings_buffer_large", 
  key = "settings_buffer_large", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      8272, 
      53
    ),
  )
)

internal val Res.string.settings_buffer_normal: StringResource
  get() = CommonMainString0.settings_buffer_normal

/**
 * Covers 38 bytes from offset 8326, that is bytes 8326 through 8363.
 */
private fun init_settings_buffer_normal(): StringResource = StringResource(
  id = "string:settings_buffer_normal", 
  key = "settings_buffer_normal", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      8326, 
      38
    ),
  )
)

internal val Res.string.settings_buffer_small: StringResource
  get() = CommonMainString0.settings_buffer_small

/**
 * Covers 61 bytes from offset 8365, that is bytes 8365 through 8425.
 */
private fun init_settings_buffer_small(): StringResource = StringResource(
  id = "string:settings_buffer_small", 
  key = "settings_buffer_small", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      8365, 
      61
    ),
  )
)

internal val Res.string.settings_epg: StringResource
  get() = CommonMainString0.settings_epg

/**
 * Covers 48 bytes from offset 8583, that is bytes 8583 through 8630, after settings_epg_refresh
 * and settings_epg_state.
 */
private fun init_settings_epg(): StringResource = StringResource(
  id = "string:settings_epg", 
  key = "settings_epg", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      8583, 
      48
    ),
  )
)

internal val Res.string.settings_epg_refresh: StringResource
  get() = CommonMainString0.settings_epg_refresh

/**
 * Covers 48 bytes from offset 8471, that is bytes 8471 through 8518.
 */
private fun init_settings_epg_refresh(): StringResource = StringResource(
  id = "string:settings_epg_refresh", 
  key = "settings_epg_refresh", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      8471, 
      48
    ),
  )
)

internal val Res.string.settings_epg_state: StringResource
  get() = CommonMainString0.settings_epg_state

/**
 * Covers 62 bytes from offset 8520, that is bytes 8520 through 8581.
 */
private fun init_settings_epg_state(): StringResource = StringResource(
  id = "string:settings_epg_state", 
  key = "settings_epg_state", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      8520, 
      62
    ),
  )
)

internal val Res.string.settings_last_sync: StringResource
  get() = CommonMainString0.settings_last_sync

/**
 * Covers 62 bytes from offset 8697, that is bytes 8697 through 8758, after
 * settings_last_sync_never.
 */
private fun init_settings_last_sync(): StringResource = StringResource(
  id = "string:settings_last_sync", 
  key = "settings_last_sync", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      8697, 
      62
    ),
  )
)

internal val Res.string.settings_last_sync_never: StringResource
  get() = CommonMainString0.settings_last_sync_never

/**
 * Covers 64 bytes from offset 8632, that is bytes 8632 through 8695.
 */
private fun init_settings_last_sync_never(): StringResource = StringResource(
  id = "string:settings_last_sync_never", 
  key = "settings_last_sync_never", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      8632, 
      64
    ),
  )
)

internal val Res.string.settings_logout: StringResource
  get() = CommonMainString0.settings_logout

/**
 * Covers 35 bytes from offset 8884, that is bytes 8884 through 8918, after
 * settings_logout_confirm.
 */
private fun init_settings_logout(): StringResource = StringResource(
  id = "string:settings_logout", 
  key = "settings_logout", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      8884, 
      35
    ),
  )
)

internal val Res.string.settings_logout_confirm: StringResource
  get() = CommonMainString0.settings_logout_confirm

/**
 * Covers 123 bytes from offset 8760, that is bytes 8760 through 8882.
 */
private fun init_settings_logout_confirm(): StringResource = StringResource(
  id = "string:settings_logout_confirm", 
  key = "settings_logout_confirm", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      8760, 
      123
    ),
  )
)

internal val Res.string.settings_network: StringResource
  get() = CommonMainString0.settings_network

/**
 * Covers 36 bytes from offset 8920, that is bytes 8920 through 8955.
 */
private fun init_settings_network(): StringResource = StringResource(
  id = "string:settings_network", 
  key = "settings_network", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      8920, 
      36
    ),
  )
)

internal val Res.string.settings_passthrough: StringResource
  get() = CommonMainString0.settings_passthrough

/**
 * Covers 64 bytes from offset 9163, that is bytes 9163 through 9226, after
 * settings_passthrough_hint.
 */
private fun init_settings_passthrough(): StringResource = StringResource(
  id = "string:settings_passthrough", 
  key = "settings_passthrough", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      9163, 
      64
    ),
  )
)

internal val Res.string.settings_passthrough_hint: StringResource
  get() = CommonMainString0.settings_passthrough_hint

/**
 * Covers 205 bytes from offset 8957, that is bytes 8957 through 9161.
 */
private fun init_settings_passthrough_hint(): StringResource = StringResource(
  id = "string:settings_passthrough_hint", 
  key = "settings_passthrough_hint", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      8957, 
      205
    ),
  )
)

internal val Res.string.settings_playback: StringResource
  get() = CommonMainString0.settings_playback

/**
 * Covers 41 bytes from offset 9228, that is bytes 9228 through 9268.
 */
private fun init_settings_playback(): StringResource = StringResource(
  id = "string:settings_playback", 
  key = "settings_playback", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      9228, 
      41
    ),
  )
)

internal val Res.string.settings_proxy_active: StringResource
  get() = CommonMainString0.settings_proxy_active

/**
 * Covers 65 bytes from offset 9270, that is bytes 9270 through 9334.
 */
private fun init_settings_proxy_active(): StringResource = StringResource(
  id = "string:settings_proxy_active", 
  key = "settings_proxy_active", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      9270, 
      65
    ),
  )
)

internal val Res.string.settings_proxy_inactive: StringResource
  get() = CommonMainString0.settings_proxy_inactive

/**
 * Covers 103 bytes from offset 9336, that is bytes 9336 through 9438.
 */
private fun init_settings_proxy_inactive(): StringResource = StringResource(
  id = "string:settings_proxy_inactive", 
  key = "settings_proxy_inactive", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      9336, 
      103
    ),
  )
)

internal val Res.string.settings_stream_format: StringResource
  get() = CommonMainString0.settings_stream_format

/**
 * Covers 46 bytes from offset 9440, that is bytes 9440 through 9485.
 */
private fun init_settings_stream_format(): StringResource = StringResource(
  id = "string:settings_stream_format", 
  key = "settings_stream_format", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      9440, 
      46
    ),
  )
)

internal val Res.string.settings_sync_interval: StringResource
  get() = CommonMainString0.settings_sync_interval

/**
 * Covers 50 bytes from offset 9619, that is bytes 9619 through 9668, after
 * settings_sync_interval_hint.
 */
private fun init_settings_sync_interval(): StringResource = StringResource(
  id = "string:settings_sync_interval", 
  key = "settings_sync_interval", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      9619, 
      50
    ),
  )
)

internal val Res.string.settings_sync_interval_hint: StringResource
  get() = CommonMainString0.settings_sync_interval_hint

/**
 * Covers 131 bytes from offset 9487, that is bytes 9487 through 9617.
 */
private fun init_settings_sync_interval_hint(): StringResource = StringResource(
  id = "string:settings_sync_interval_hint", 
  key = "settings_sync_interval_hint", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      9487, 
      131
    ),
  )
)

internal val Res.string.settings_sync_metered: StringResource
  get() = CommonMainString0.settings_sync_metered

/**
 * Covers 77 bytes from offset 9670, that is bytes 9670 through 9746.
 */
private fun init_settings_sync_metered(): StringResource = StringResource(
  id = "string:settings_sync_metered", 
  key = "settings_sync_metered", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      9670, 
      77
    ),
  )
)

internal val Res.string.settings_sync_now: StringResource
  get() = CommonMainString0.settings_sync_now

/**
 * Covers 53 bytes from offset 9748, that is bytes 9748 through 9800.
 */
private fun init_settings_sync_now(): StringResource = StringResource(
  id = "string:settings_sync_now", 
  key = "settings_sync_now", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      9748, 
      53
    ),
  )
)

internal val Res.string.settings_update_auto: StringResource
  get() = CommonMainString0.settings_update_auto

/**
 * Covers 72 bytes from offset 9968, that is bytes 9968 through 10039, after
 * settings_update_auto_hint.
 */
private fun init_settings_update_auto(): StringResource = StringResource(
  id = "string:settings_update_auto", 
  key = "settings_update_auto", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      9968, 
      72
    ),
  )
)

internal val Res.string.settings_update_auto_hint: StringResource
  get() = CommonMainString0.settings_update_auto_hint

/**
 * Covers 165 bytes from offset 9802, that is bytes 9802 through 9966.
 */
private fun init_settings_update_auto_hint(): StringResource = StringResource(
  id = "string:settings_update_auto_hint", 
  key = "settings_update_auto_hint", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      9802, 
      165
    ),
  )
)

internal val Res.string.settings_updates: StringResource
  get() = CommonMainString0.settings_updates

/**
 * Covers 44 bytes from offset 10041, that is bytes 10041 through 10084. settings_updates is not an
 * extension of settings_update_auto, so it keeps ordinary key order.
 */
private fun init_settings_updates(): StringResource = StringResource(
  id = "string:settings_updates", 
  key = "settings_updates", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      10041, 
      44
    ),
  )
)

internal val Res.string.settings_version: StringResource
  get() = CommonMainString0.settings_version

/**
 * Covers 40 bytes from offset 10086, that is bytes 10086 through 10125, which closes the settings_
 * run.
 */
private fun init_settings_version(): StringResource = StringResource(
  id = "string:settings_version", 
  key = "settings_version", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      10086, 
      40
    ),
  )
)

internal val Res.string.sync_failed: StringResource
  get() = CommonMainString0.sync_failed

/**
 * Covers 59 bytes from offset 10127, that is bytes 10127 through 10185.
 */
private fun init_sync_failed(): StringResource = StringResource(
  id = "string:sync_failed", 
  key = "sync_failed", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      10127, 
      59
    ),
  )
)

internal val Res.string.sync_new_channels: StringResource
  get() = CommonMainString0.sync_new_channels

/**
 * Covers 49 bytes from offset 10187, that is bytes 10187 through 10235.
 */
private fun init_sync_new_channels(): StringResource = StringResource(
  id = "string:sync_new_channels", 
  key = "sync_new_channels", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      10187, 
      49
    ),
  )
)

internal val Res.string.sync_new_content: StringResource
  get() = CommonMainString0.sync_new_content

/**
 * Covers 56 bytes from offset 10237, that is bytes 10237 through 10292.
 */
private fun init_sync_new_content(): StringResource = StringResource(
  id = "string:sync_new_content", 
  key = "sync_new_content", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      10237, 
      56
    ),
  )
)

internal val Res.string.sync_running: StringResource
  get() = CommonMainString0.sync_running

/**
 * Covers 60 bytes from offset 10294, that is bytes 10294 through 10353.
 */
private fun init_sync_running(): StringResource = StringResource(
  id = "string:sync_running", 
  key = "sync_running", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      10294, 
      60
    ),
  )
)

internal val Res.string.sync_up_to_date: StringResource
  get() = CommonMainString0.sync_up_to_date

/**
 * Covers 43 bytes from offset 10355, that is bytes 10355 through 10397.
 */
private fun init_sync_up_to_date(): StringResource = StringResource(
  id = "string:sync_up_to_date", 
  key = "sync_up_to_date", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      10355, 
      43
    ),
  )
)

internal val Res.string.trial_claim: StringResource
  get() = CommonMainString0.trial_claim

/**
 * Covers 43 bytes from offset 10462, that is bytes 10462 through 10504, after trial_claiming.
 */
private fun init_trial_claim(): StringResource = StringResource(
  id = "string:trial_claim", 
  key = "trial_claim", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      10462, 
      43
    ),
  )
)

internal val Res.string.trial_claiming: StringResource
  get() = CommonMainString0.trial_claiming

/**
 * Covers 62 bytes from offset 10399, that is bytes 10399 through 10460.
 */
private fun init_trial_claiming(): StringResource = StringResource(
  id = "string:trial_claiming", 
  key = "trial_claiming", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      10399, 
      62
    ),
  )
)

internal val Res.string.trial_error_already: StringResource
  get() = CommonMainString0.trial_error_already

/**
 * Covers 103 bytes from offset 10506, that is bytes 10506 through 10608.
 */
private fun init_trial_error_already(): StringResource = StringResource(
  id = "string:trial_error_already", 
  key = "trial_error_already", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      10506, 
      103
    ),
  )
)

internal val Res.string.trial_error_device: StringResource
  get() = CommonMainString0.trial_error_device

/**
 * Covers 122 bytes from offset 10610, that is bytes 10610 through 10731.
 */
private fun init_trial_error_device(): StringResource = StringResource(
  id = "string:trial_error_device", 
  key = "trial_error_device", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      10610, 
      122
    ),
  )
)

internal val Res.string.trial_error_rate: StringResource
  get() = CommonMainString0.trial_error_rate

/**
 * Covers 112 bytes from offset 10733, that is bytes 10733 through 10844.
 */
private fun init_trial_error_rate(): StringResource = StringResource(
  id = "string:trial_error_rate", 
  key = "trial_error_rate", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      10733, 
      112
    ),
  )
)

internal val Res.string.trial_error_unavailable: StringResource
  get() = CommonMainString0.trial_error_unavailable

/**
 * Covers 87 bytes from offset 10846, that is bytes 10846 through 10932.
 */
private fun init_trial_error_unavailable(): StringResource = StringResource(
  id = "string:trial_error_unavailable", 
  key = "trial_error_unavailable", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      10846, 
      87
    ),
  )
)

internal val Res.string.trial_hint: StringResource
  get() = CommonMainString0.trial_hint

/**
 * Covers 98 bytes from offset 10934, that is bytes 10934 through 11031.
 */
private fun init_trial_hint(): StringResource = StringResource(
  id = "string:trial_hint", 
  key = "trial_hint", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      10934, 
      98
    ),
  )
)

internal val Res.string.update_dialog_body: StringResource
  get() = CommonMainString0.update_dialog_body

/**
 * Covers 190 bytes from offset 11033, that is bytes 11033 through 11222.
 */
private fun init_update_dialog_body(): StringResource = StringResource(
  id = "string:update_dialog_body", 
  key = "update_dialog_body", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      11033, 
      190
    ),
  )
)

internal val Res.string.update_dialog_install: StringResource
  get() = CommonMainString0.update_dialog_install

/**
 * Covers 53 bytes from offset 11224, that is bytes 11224 through 11276.
 */
private fun init_update_dialog_install(): StringResource = StringResource(
  id = "string:update_dialog_install", 
  key = "update_dialog_install", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      11224, 
      53
    ),
  )
)

internal val Res.string.update_dialog_later: StringResource
  get() = CommonMainString0.update_dialog_later

/**
 * Covers 39 bytes from offset 11278, that is bytes 11278 through 11316.
 */
private fun init_update_dialog_later(): StringResource = StringResource(
  id = "string:update_dialog_later", 
  key = "update_dialog_later", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      11278, 
      39
    ),
  )
)

internal val Res.string.update_dialog_permission_body: StringResource
  get() = CommonMainString0.update_dialog_permission_body

/**
 * Covers 401 bytes from offset 11318, that is bytes 11318 through 11718, the largest span in the
 * table.
 */
private fun init_update_dialog_permission_body(): StringResource = StringResource(
  id = "string:update_dialog_permission_body", 
  key = "update_dialog_permission_body", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      11318, 
      401
    ),
  )
)

internal val Res.string.update_dialog_setup: StringResource
  get() = CommonMainString0.update_dialog_setup

/**
 * Covers 63 bytes from offset 11720, that is bytes 11720 through 11782.
 */
private fun init_update_dialog_setup(): StringResource = StringResource(
  id = "string:update_dialog_setup", 
  key = "update_dialog_setup", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      11720, 
      63
    ),
  )
)

internal val Res.string.update_dialog_title: StringResource
  get() = CommonMainString0.update_dialog_title

/**
 * Covers 59 bytes from offset 11784, that is bytes 11784 through 11842.
 */
private fun init_update_dialog_title(): StringResource = StringResource(
  id = "string:update_dialog_title", 
  key = "update_dialog_title", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      11784, 
      59
    ),
  )
)

internal val Res.string.update_gate_body: StringResource
  get() = CommonMainString0.update_gate_body

/**
 * Covers 160 bytes from offset 11844, that is bytes 11844 through 12003.
 */
private fun init_update_gate_body(): StringResource = StringResource(
  id = "string:update_gate_body", 
  key = "update_gate_body", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      11844, 
      160
    ),
  )
)

internal val Res.string.update_gate_title: StringResource
  get() = CommonMainString0.update_gate_title

/**
 * Covers 53 bytes from offset 12005, that is bytes 12005 through 12057.
 */
private fun init_update_gate_title(): StringResource = StringResource(
  id = "string:update_gate_title", 
  key = "update_gate_title", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      12005, 
      53
    ),
  )
)

internal val Res.string.update_pill_done: StringResource
  get() = CommonMainString0.update_pill_done

/**
 * Covers 64 bytes from offset 12129, that is bytes 12129 through 12192, after
 * update_pill_done_note.
 */
private fun init_update_pill_done(): StringResource = StringResource(
  id = "string:update_pill_done", 
  key = "update_pill_done", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      12129, 
      64
    ),
  )
)

internal val Res.string.update_pill_done_note: StringResource
  get() = CommonMainString0.update_pill_done_note

/**
 * Covers 69 bytes from offset 12059, that is bytes 12059 through 12127.
 */
private fun init_update_pill_done_note(): StringResource = StringResource(
  id = "string:update_pill_done_note", 
  key = "update_pill_done_note", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      12059, 
      69
    ),
  )
)

internal val Res.string.update_pill_ready: StringResource
  get() = CommonMainString0.update_pill_ready

/**
 * Covers 109 bytes from offset 12194, that is bytes 12194 through 12302.
 */
private fun init_update_pill_ready(): StringResource = StringResource(
  id = "string:update_pill_ready", 
  key = "update_pill_ready", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      12194, 
      109
    ),
  )
)

internal val Res.string.update_promise: StringResource
  get() = CommonMainString0.update_promise

/**
 * Covers 82 bytes from offset 12304, that is bytes 12304 through 12385.
 */
private fun init_update_promise(): StringResource = StringResource(
  id = "string:update_promise", 
  key = "update_promise", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      12304, 
      82
    ),
  )
)

internal val Res.string.vod_cast: StringResource
  get() = CommonMainString0.vod_cast

/**
 * Covers 28 bytes from offset 12387, that is bytes 12387 through 12414, opening the vod_ run.
 */
private fun init_vod_cast(): StringResource = StringResource(
  id = "string:vod_cast", 
  key = "vod_cast", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      12387, 
      28
    ),
  )
)

internal val Res.string.vod_director: StringResource
  get() = CommonMainString0.vod_director

/**
 * Covers 28 bytes from offset 12416, that is bytes 12416 through 12443.
 */
private fun init_vod_director(): StringResource = StringResource(
  id = "string:vod_director", 
  key = "vod_director", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      12416, 
      28
    ),
  )
)

internal val Res.string.vod_duration: StringResource
  get() = CommonMainString0.vod_duration

/**
 * Covers 32 bytes from offset 12445, that is bytes 12445 through 12476.
 */
private fun init_vod_duration(): StringResource = StringResource(
  id = "string:vod_duration", 
  key = "vod_duration", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      12445, 
      32
    ),
  )
)

internal val Res.string.vod_favorite_short: StringResource
  get() = CommonMainString0.vod_favorite_short

/**
 * Covers 38 bytes from offset 12478, that is bytes 12478 through 12515.
 */
private fun init_vod_favorite_short(): StringResource = StringResource(
  id = "string:vod_favorite_short", 
  key = "vod_favorite_short", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      12478, 
      38
    ),
  )
)

internal val Res.string.vod_genre: StringResource
  get() = CommonMainString0.vod_genre

/**
 * Covers 25 bytes from offset 12517, that is bytes 12517 through 12541.
 */
private fun init_vod_genre(): StringResource = StringResource(
  id = "string:vod_genre", 
  key = "vod_genre", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      12517, 
      25
    ),
  )
)

internal val Res.string.vod_none: StringResource
  get() = CommonMainString0.vod_none

/**
 * Covers 48 bytes from offset 12543, that is bytes 12543 through 12590.
 */
private fun init_vod_none(): StringResource = StringResource(
  id = "string:vod_none", 
  key = "vod_none", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      12543, 
      48
    ),
  )
)

internal val Res.string.vod_play: StringResource
  get() = CommonMainString0.vod_play

/**
 * Covers 28 bytes from offset 12592, that is bytes 12592 through 12619.
 */
private fun init_vod_play(): StringResource = StringResource(
  id = "string:vod_play", 
  key = "vod_play", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      12592, 
      28
    ),
  )
)

internal val Res.string.vod_restart: StringResource
  get() = CommonMainString0.vod_restart

/**
 * Covers 31 bytes from offset 12621, that is bytes 12621 through 12651.
 */
private fun init_vod_restart(): StringResource = StringResource(
  id = "string:vod_restart", 
  key = "vod_restart", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      12621, 
      31
    ),
  )
)

internal val Res.string.vod_resume: StringResource
  get() = CommonMainString0.vod_resume

/**
 * Covers 34 bytes from offset 12653, that is bytes 12653 through 12686.
 */
private fun init_vod_resume(): StringResource = StringResource(
  id = "string:vod_resume", 
  key = "vod_resume", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      12653, 
      34
    ),
  )
)

internal val Res.string.vod_year: StringResource
  get() = CommonMainString0.vod_year

/**
 * Covers 24 bytes from offset 12688, that is bytes 12688 through 12711, the highest byte any
 * handle in this table reads. Every span from offset 10 up to here starts two past the previous
 * span's last byte, so the spans never overlap.
 */
private fun init_vod_year(): StringResource = StringResource(
  id = "string:vod_year", 
  key = "vod_year", 
  items = setOf(
    ResourceItem(
      setOf(), 
      "composeResources/cc.bririren.player.resources/values/strings.commonMain.cvr", 
      12688, 
      24
    ),
  )
)
