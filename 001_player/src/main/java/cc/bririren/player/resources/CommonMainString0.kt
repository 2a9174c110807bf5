package cc.bririren.player.resources

import org.jetbrains.compose.resources.StringResource

/**
 * The object is internal, so its members are visible only inside this module even though each is
 * marked public. Kotlin creates the object on its first use. Each property below is delayed a
 * second time: its StringResource is built only when that property is first read, so reading one
 * entry never builds the others.
 */
internal object CommonMainString0 {
  /**
   * This uses Kotlin's default synchronized lazy mode. If two threads read app_name at once,
   * init_app_name still runs only once and both threads get the same instance. Every later read
   * returns that cached value without calling the function again. If the function throws, nothing
   * is cached, and the next read calls it again. Every other property in this object follows the
   * same pattern, each pointing at the init_ function that carries its own name. A new entry needs
   * both the property and that function, or this file will not compile.
   */
  public val app_name: StringResource by 
      lazy { init_app_name() }

  public val back: StringResource by 
      lazy { init_back() }

  public val close: StringResource by 
      lazy { init_close() }

  public val retry: StringResource by 
      lazy { init_retry() }

  public val loading: StringResource by 
      lazy { init_loading() }

  public val ok: StringResource by 
      lazy { init_ok() }

  public val cancel: StringResource by 
      lazy { init_cancel() }

  public val login_title: StringResource by 
      lazy { init_login_title() }

  public val login_subtitle: StringResource by 
      lazy { init_login_subtitle() }

  public val login_username: StringResource by 
      lazy { init_login_username() }

  public val login_password: StringResource by 
      lazy { init_login_password() }

  public val login_submit: StringResource by 
      lazy { init_login_submit() }

  public val login_submitting: StringResource by 
      lazy { init_login_submitting() }

  public val login_show_password: StringResource by 
      lazy { init_login_show_password() }

  public val login_hide_password: StringResource by 
      lazy { init_login_hide_password() }

  public val login_error_empty: StringResource by 
      lazy { init_login_error_empty() }

  public val login_error_credentials: StringResource by 
      lazy { init_login_error_credentials() }

  public val login_error_disabled: StringResource by 
      lazy { init_login_error_disabled() }

  public val login_error_expired: StringResource by 
      lazy { init_login_error_expired() }

  public val login_error_network: StringResource by 
      lazy { init_login_error_network() }

  public val trial_claim: StringResource by 
      lazy { init_trial_claim() }

  public val trial_claiming: StringResource by 
      lazy { init_trial_claiming() }

  public val trial_hint: StringResource by 
      lazy { init_trial_hint() }

  public val trial_error_already: StringResource by 
      lazy { init_trial_error_already() }

  public val trial_error_rate: StringResource by 
      lazy { init_trial_error_rate() }

  public val trial_error_device: StringResource by 
      lazy { init_trial_error_device() }

  public val trial_error_unavailable: StringResource by 
      lazy { init_trial_error_unavailable() }

  public val nav_live: StringResource by 
      lazy { init_nav_live() }

  public val nav_movies: StringResource by 
      lazy { init_nav_movies() }

  public val nav_series: StringResource by 
      lazy { init_nav_series() }

  public val nav_guide: StringResource by 
      lazy { init_nav_guide() }

  public val nav_search: StringResource by 
      lazy { init_nav_search() }

  public val nav_settings: StringResource by 
      lazy { init_nav_settings() }

  public val categories: StringResource by 
      lazy { init_categories() }

  public val categories_filter: StringResource by 
      lazy { init_categories_filter() }

  public val cat_recently_added: StringResource by 
      lazy { init_cat_recently_added() }

  public val cat_recent: StringResource by 
      lazy { init_cat_recent() }

  public val cat_favorites: StringResource by 
      lazy { init_cat_favorites() }

  public val cat_pick: StringResource by 
      lazy { init_cat_pick() }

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

  public val vod_play: StringResource by 
      lazy { init_vod_play() }

  public val vod_restart: StringResource by 
      lazy { init_vod_restart() }

  public val vod_resume: StringResource by 
      lazy { init_vod_resume() }

  public val vod_favorite_short: StringResource by 
      lazy { init_vod_favorite_short() }

  public val vod_year: StringResource by 
      lazy { init_vod_year() }

  public val vod_duration: StringResource by 
      lazy { init_vod_duration() }

  public val vod_genre: StringResource by 
      lazy { init_vod_genre() }

  public val vod_director: StringResource by 
      lazy { init_vod_director() }

  public val vod_cast: StringResource by 
      lazy { init_vod_cast() }

  public val vod_none: StringResource by 
      lazy { init_vod_none() }

  public val series_season: StringResource by 
      lazy { init_series_season() }

  public val series_seasons: StringResource by 
      lazy { init_series_seasons() }

  public val series_episodes_count: StringResource by 
      lazy { init_series_episodes_count() }

  public val guide_now: StringResource by 
      lazy { init_guide_now() }

  public val guide_watch: StringResource by 
      lazy { init_guide_watch() }

  public val guide_start_over: StringResource by 
      lazy { init_guide_start_over() }

  public val guide_no_data: StringResource by 
      lazy { init_guide_no_data() }

  public val guide_not_in_archive: StringResource by 
      lazy { init_guide_not_in_archive() }

  public val guide_yesterday: StringResource by 
      lazy { init_guide_yesterday() }

  public val guide_today: StringResource by 
      lazy { init_guide_today() }

  public val guide_tomorrow: StringResource by 
      lazy { init_guide_tomorrow() }

  public val search_hint: StringResource by 
      lazy { init_search_hint() }

  public val search_no_results: StringResource by 
      lazy { init_search_no_results() }

  public val search_empty: StringResource by 
      lazy { init_search_empty() }

  public val search_section_live: StringResource by 
      lazy { init_search_section_live() }

  public val search_section_movies: StringResource by 
      lazy { init_search_section_movies() }

  public val search_section_series: StringResource by 
      lazy { init_search_section_series() }

  public val proxy_title: StringResource by 
      lazy { init_proxy_title() }

  public val proxy_subtitle: StringResource by 
      lazy { init_proxy_subtitle() }

  public val proxy_mode: StringResource by 
      lazy { init_proxy_mode() }

  public val proxy_mode_off: StringResource by 
      lazy { init_proxy_mode_off() }

  public val proxy_host: StringResource by 
      lazy { init_proxy_host() }

  public val proxy_port: StringResource by 
      lazy { init_proxy_port() }

  public val proxy_user_optional: StringResource by 
      lazy { init_proxy_user_optional() }

  public val proxy_password_optional: StringResource by 
      lazy { init_proxy_password_optional() }

  public val proxy_note: StringResource by 
      lazy { init_proxy_note() }

  public val proxy_save: StringResource by 
      lazy { init_proxy_save() }

  public val proxy_probe: StringResource by 
      lazy { init_proxy_probe() }

  public val proxy_probe_running: StringResource by 
      lazy { init_proxy_probe_running() }

  public val proxy_probe_ok: StringResource by 
      lazy { init_proxy_probe_ok() }

  public val proxy_probe_failed: StringResource by 
      lazy { init_proxy_probe_failed() }

  public val proxy_open: StringResource by 
      lazy { init_proxy_open() }

  public val settings_playback: StringResource by 
      lazy { init_settings_playback() }

  public val settings_stream_format: StringResource by 
      lazy { init_settings_stream_format() }

  public val settings_autoplay: StringResource by 
      lazy { init_settings_autoplay() }

  public val settings_passthrough: StringResource by 
      lazy { init_settings_passthrough() }

  public val settings_passthrough_hint: StringResource by 
      lazy { init_settings_passthrough_hint() }

  public val settings_buffer: StringResource by 
      lazy { init_settings_buffer() }

  public val settings_buffer_small: StringResource by 
      lazy { init_settings_buffer_small() }

  public val settings_buffer_normal: StringResource by 
      lazy { init_settings_buffer_normal() }

  public val settings_buffer_large: StringResource by 
      lazy { init_settings_buffer_large() }

  public val settings_network: StringResource by 
      lazy { init_settings_network() }

  public val settings_proxy_active: StringResource by 
      lazy { init_settings_proxy_active() }

  public val settings_proxy_inactive: StringResource by 
      lazy { init_settings_proxy_inactive() }

  public val settings_epg: StringResource by 
      lazy { init_settings_epg() }

  public val settings_epg_state: StringResource by 
      lazy { init_settings_epg_state() }

  public val settings_epg_refresh: StringResource by 
      lazy { init_settings_epg_refresh() }

  public val settings_account: StringResource by 
      lazy { init_settings_account() }

  public val settings_account_user: StringResource by 
      lazy { init_settings_account_user() }

  public val settings_account_expires: StringResource by 
      lazy { init_settings_account_expires() }

  public val settings_account_expires_never: StringResource by 
      lazy { init_settings_account_expires_never() }

  public val settings_account_status: StringResource by 
      lazy { init_settings_account_status() }

  public val settings_account_connections: StringResource by 
      lazy { init_settings_account_connections() }

  public val settings_logout: StringResource by 
      lazy { init_settings_logout() }

  public val settings_logout_confirm: StringResource by 
      lazy { init_settings_logout_confirm() }

  public val settings_about: StringResource by 
      lazy { init_settings_about() }

  public val chat: StringResource by 
      lazy { init_chat() }

  public val chat_locked: StringResource by 
      lazy { init_chat_locked() }

  public val chat_online: StringResource by 
      lazy { init_chat_online() }

  public val chat_offline: StringResource by 
      lazy { init_chat_offline() }

  public val chat_polling: StringResource by 
      lazy { init_chat_polling() }

  public val chat_empty: StringResource by 
      lazy { init_chat_empty() }

  public val chat_hint: StringResource by 
      lazy { init_chat_hint() }

  public val chat_send: StringResource by 
      lazy { init_chat_send() }

  public val chat_disabled: StringResource by 
      lazy { init_chat_disabled() }

  public val chat_muted: StringResource by 
      lazy { init_chat_muted() }

  public val chat_muted_reason: StringResource by 
      lazy { init_chat_muted_reason() }

  public val chat_muted_until: StringResource by 
      lazy { init_chat_muted_until() }

  public val chat_line_disabled: StringResource by 
      lazy { init_chat_line_disabled() }

  public val chat_slow_mode: StringResource by 
      lazy { init_chat_slow_mode() }

  public val chat_connecting: StringResource by 
      lazy { init_chat_connecting() }

  public val chat_error_blocked: StringResource by 
      lazy { init_chat_error_blocked() }

  public val chat_error_too_long: StringResource by 
      lazy { init_chat_error_too_long() }

  public val chat_error_rate: StringResource by 
      lazy { init_chat_error_rate() }

  public val chat_error_generic: StringResource by 
      lazy { init_chat_error_generic() }

  public val chat_name_title: StringResource by 
      lazy { init_chat_name_title() }

  public val chat_name_explain_free: StringResource by 
      lazy { init_chat_name_explain_free() }

  public val chat_name_explain: StringResource by 
      lazy { init_chat_name_explain() }

  public val chat_name_locked: StringResource by 
      lazy { init_chat_name_locked() }

  public val chat_name_hint: StringResource by 
      lazy { init_chat_name_hint() }

  public val chat_name_save: StringResource by 
      lazy { init_chat_name_save() }

  public val chat_name_invalid: StringResource by 
      lazy { init_chat_name_invalid() }

  public val chat_name_taken: StringResource by 
      lazy { init_chat_name_taken() }

  public val update_promise: StringResource by 
      lazy { init_update_promise() }

  public val update_pill_ready: StringResource by 
      lazy { init_update_pill_ready() }

  public val update_pill_done: StringResource by 
      lazy { init_update_pill_done() }

  public val update_pill_done_note: StringResource by 
      lazy { init_update_pill_done_note() }

  public val update_dialog_title: StringResource by 
      lazy { init_update_dialog_title() }

  public val update_dialog_body: StringResource by 
      lazy { init_update_dialog_body() }

  public val update_dialog_permission_body: StringResource by 
      lazy { init_update_dialog_permission_body() }

  public val update_dialog_install: StringResource by 
      lazy { init_update_dialog_install() }

  public val update_dialog_later: StringResource by 
      lazy { init_update_dialog_later() }

  public val update_dialog_setup: StringResource by 
      lazy { init_update_dialog_setup() }

  public val update_gate_title: StringResource by 
      lazy { init_update_gate_title() }

  public val update_gate_body: StringResource by 
      lazy { init_update_gate_body() }

  public val settings_updates: StringResource by 
      lazy { init_settings_updates() }

  public val settings_version: StringResource by 
      lazy { init_settings_version() }

  public val app_update_section: StringResource by 
      lazy { init_app_update_section() }

  public val app_update_screen_subtitle: StringResource by 
      lazy { init_app_update_screen_subtitle() }

  public val app_update_current: StringResource by 
      lazy { init_app_update_current() }

  public val app_update_check: StringResource by 
      lazy { init_app_update_check() }

  public val app_update_checking: StringResource by 
      lazy { init_app_update_checking() }

  public val app_update_uptodate: StringResource by 
      lazy { init_app_update_uptodate() }

  public val app_update_ready: StringResource by 
      lazy { init_app_update_ready() }

  public val app_update_downloading: StringResource by 
      lazy { init_app_update_downloading() }

  public val app_update_install: StringResource by 
      lazy { init_app_update_install() }

  public val app_update_installing: StringResource by 
      lazy { init_app_update_installing() }

  public val app_update_failed: StringResource by 
      lazy { init_app_update_failed() }

  public val app_update_permission_missing: StringResource by 
      lazy { init_app_update_permission_missing() }

  public val app_update_permission_hint: StringResource by 
      lazy { init_app_update_permission_hint() }

  public val app_update_permission_open: StringResource by 
      lazy { init_app_update_permission_open() }

  public val settings_update_auto: StringResource by 
      lazy { init_settings_update_auto() }

  public val settings_update_auto_hint: StringResource by 
      lazy { init_settings_update_auto_hint() }

  public val settings_last_sync: StringResource by 
      lazy { init_settings_last_sync() }

  public val settings_last_sync_never: StringResource by 
      lazy { init_settings_last_sync_never() }

  public val sync_running: StringResource by 
      lazy { init_sync_running() }

  public val sync_failed: StringResource by 
      lazy { init_sync_failed() }

  public val sync_new_content: StringResource by 
      lazy { init_sync_new_content() }

  public val sync_new_channels: StringResource by 
      lazy { init_sync_new_channels() }

  public val sync_up_to_date: StringResource by 
      lazy { init_sync_up_to_date() }

  public val settings_sync_now: StringResource by 
      lazy { init_settings_sync_now() }

  public val settings_sync_interval: StringResource by 
      lazy { init_settings_sync_interval() }

  public val settings_sync_interval_hint: StringResource by 
      lazy { init_settings_sync_interval_hint() }

  public val settings_sync_metered: StringResource by 
      lazy { init_settings_sync_metered() }

  public val relative_just_now: StringResource by 
      lazy { init_relative_just_now() }

  public val relative_minutes: StringResource by 
      lazy { init_relative_minutes() }

  public val relative_hours: StringResource by 
      lazy { init_relative_hours() }

  public val live_channel_count: StringResource by 
      lazy { init_live_channel_count() }

  public val live_no_channels: StringResource by 
      lazy { init_live_no_channels() }

  public val live_no_epg: StringResource by 
      lazy { init_live_no_epg() }

  public val live_now: StringResource by 
      lazy { init_live_now() }

  public val live_next: StringResource by 
      lazy { init_live_next() }

  public val live_no_favorites: StringResource by 
      lazy { init_live_no_favorites() }
}
