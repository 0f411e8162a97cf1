/*
 * Click handler for one settings entry, dispatched on the entry's id. It may open a text edit
 * dialog prefilled from shared preferences, store a deferred action, switch parental control on,
 * or post a status message through the view model. Edit dialogs are published through the captured
 * edit dialog state together with a SettingsSaveCallback whose kind, 0 to 3, differs per entry. An
 * id that matches no case leaves all state unchanged.
 */
package app.ui.channels;

import android.content.SharedPreferences;

import app.iptv.AppPrefs;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import app.iptv2.IptvViewModel;
import kotlin.jvm.functions.Function1;

public final class SettingsClickHandler implements kotlin.jvm.functions.Function0 {
    public final SettingsItem $clickedItem;
    public final AppPrefs $prefs;
    public final IptvViewModel $viewModel;
    public final MutableState $parentalEnabled$delegate;
    public final MutableState $pendingAction$delegate;
    public final MutableState $showPinChange$delegate;
    public final MutableState $editDialogState$delegate;

    public SettingsClickHandler(SettingsItem clickedItem, AppPrefs prefs, IptvViewModel viewModel, MutableState parentalEnabled, MutableState pendingAction, MutableState showPinChange, MutableState editDialog) {
        this.$clickedItem = clickedItem;
        this.$prefs = prefs;
        this.$viewModel = viewModel;
        this.$parentalEnabled$delegate = parentalEnabled;
        this.$pendingAction$delegate = pendingAction;
        this.$showPinChange$delegate = showPinChange;
        this.$editDialogState$delegate = editDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String userAgent;
        String id = this.$clickedItem.getId();
        AppPrefs prefs = this.$prefs;
        IptvViewModel viewModel = this.$viewModel;
        MutableState showPinChange = this.$showPinChange$delegate;
        MutableState editDialog = this.$editDialogState$delegate;
        MutableState pendingAction = this.$pendingAction$delegate;
        // Dispatch on the id of the clicked settings entry
        switch (id.hashCode()) {
            case -1368495585:
                if (id.equals("epgRefresh")) {
                    // The field is prefilled with the stored refresh interval, or 6 when no value
                    // is stored.
                    editDialog.setValue(new TextEditConfig("Atualizar EPG (horas)", String.valueOf(((SharedPreferences) prefs.prefs).getInt("iptv_epg_refresh", 6)), "", (Function1) new SettingsSaveCallback(prefs, viewModel, 1)));
                    break;
                }
                break;
            case -1296834893:
                if (id.equals("epgUrl")) {
                    // The URL field opens empty with only a hint, so the current value is not
                    // shown.
                    editDialog.setValue(new TextEditConfig("URL do EPG (XMLTV)", "", "Insira aqui sua nova url do epg", (Function1) new SettingsSaveCallback(prefs, viewModel, 0)));
                    break;
                }
                break;
            case -759238347:
                if (id.equals("clearCache")) {
                    // The cache is cleared before the status is posted, so an exception from
                    // clearCache also suppresses the message.
                    prefs.clearCache();
                    viewModel.postStatus("Cache limpo com sucesso");
                    break;
                }
                break;
            case 92611469:
                if (id.equals("about")) {
                    viewModel.postStatus("Vexa v1.0.0 - VexaTV para Android");
                    break;
                }
                break;
            case 311430650:
                if (id.equals("userAgent")) {
                    // A null result is replaced with an empty string before the field is
                    // prefilled.
                    userAgent = ((SharedPreferences) prefs.prefs).getString("iptv_user_agent", "");
                    if (userAgent == null) {
                        userAgent = "";
                    }
                    editDialog.setValue(new TextEditConfig("User-Agent personalizado", userAgent, "", (Function1) new SettingsSaveCallback(prefs, viewModel, 3)));
                    break;
                }
                break;
            case 1016793856:
                if (id.equals("parentalPin")) {
                    // The PIN dialog is not shown directly; a FlagSetter holding the showPinChange
                    // state is queued as the pending action.
                    pendingAction.setValue(new FlagSetter(21, showPinChange));
                    break;
                }
                break;
            case 1175163477:
                if (id.equals("parental")) {
                    // Turning parental control off goes through a pending ParentalDialogState,
                    // while turning it on takes effect at once.
                    if (((Boolean) this.$parentalEnabled$delegate.getValue()).booleanValue()) {
                        pendingAction.setValue(new ParentalDialogState(prefs, viewModel, this.$parentalEnabled$delegate));
                        break;
                    } else {
                        // Enabling runs in this order: set the in-memory state, persist the flag
                        // with apply (which writes asynchronously), refresh the playlist, then
                        // post a status.
                        this.$parentalEnabled$delegate.setValue(Boolean.TRUE);
                        ((SharedPreferences) prefs.prefs).edit().putBoolean("iptv_parental_enabled", true).apply();
                        viewModel.refreshPlaylist();
                        viewModel.postStatus("Controle parental ativado");
                        break;
                    }
                }
                break;
            case 1906231393:
                if (id.equals("bufferSize")) {
                    // The buffer is stored in milliseconds and shown in whole seconds. The default
                    // 5000 shows as 5, and 7500 would show as 7 because integer division
                    // truncates.
                    editDialog.setValue(new TextEditConfig("Buffer de Stream (segundos)", String.valueOf(((SharedPreferences) prefs.prefs).getInt("iptv_buffer_size", 5000) / 1000), "", (Function1) new SettingsSaveCallback(prefs, viewModel, 2)));
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
