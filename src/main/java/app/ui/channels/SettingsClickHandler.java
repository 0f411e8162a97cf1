package app.ui.channels;

import android.content.SharedPreferences;

import app.iptv.AppPrefs;
import lang.Unit;
import androidx.compose.runtime.MutableState;
import app.iptv2.IptvViewModel;
import kotlin.jvm.functions.Function1;

/**
 * Click handler for the settings list. Depending on the clicked item's id, it opens an edit
 * dialog, runs an immediate action or toggles parental control.
 */
public final class SettingsClickHandler implements functions.ActionCallback {
    public final SettingsItem $clickedItem;
    public final AppPrefs $prefs;
    public final IptvViewModel $viewModel;
    public final MutableState $showParentalWarning$delegate;
    public final MutableState $showParentalWarning$delegate1;
    public final MutableState $showParentalWarning$delegate2;
    public final MutableState $editDialogState$delegate;

    public SettingsClickHandler(SettingsItem settingsItem, AppPrefs appPrefs, IptvViewModel iptvViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.$clickedItem = settingsItem;
        this.$prefs = appPrefs;
        this.$viewModel = iptvViewModel;
        this.$showParentalWarning$delegate = mutableState;
        this.$showParentalWarning$delegate1 = mutableState2;
        this.$showParentalWarning$delegate2 = mutableState3;
        this.$editDialogState$delegate = mutableState4;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        String str;
        // An id that matches no case does nothing and still returns Unit. Each case confirms the
        // hash match with equals, so a colliding unknown id also does nothing.
        String str2 = this.$clickedItem.getId();
        AppPrefs appPrefs = this.$prefs;
        IptvViewModel iptvViewModel = this.$viewModel;
        MutableState mutableState = this.$showParentalWarning$delegate2;
        MutableState mutableState2 = this.$editDialogState$delegate;
        MutableState mutableState3 = this.$showParentalWarning$delegate1;
        // Dispatch on the id of the clicked settings entry
        switch (str2.hashCode()) {
            case -1368495585:
                if (str2.equals("epgRefresh")) {
                    // This is the stored refresh interval in hours. 6 is shown when the key was
                    // never saved.
                    mutableState2.setValue(new TextEditConfig("Atualizar EPG (horas)", String.valueOf(((SharedPreferences) appPrefs.prefs).getInt("iptv_epg_refresh", 6)), "", (Function1) new SettingsSaveCallback(appPrefs, iptvViewModel, 1)));
                    break;
                }
                break;
            case -1296834893:
                if (str2.equals("epgUrl")) {
                    // The URL field starts empty rather than with any stored value; only the hint
                    // text is shown.
                    mutableState2.setValue(new TextEditConfig("URL do EPG (XMLTV)", "", "Insira aqui sua nova url do epg", (Function1) new SettingsSaveCallback(appPrefs, iptvViewModel, 0)));
                    break;
                }
                break;
            case -759238347:
                if (str2.equals("clearCache")) {
                    appPrefs.clearCache();
                    iptvViewModel.postStatus("Cache limpo com sucesso");
                    break;
                }
                break;
            case 92611469:
                if (str2.equals("about")) {
                    iptvViewModel.postStatus("Vexa v1.0.0 - VexaTV para Android");
                    break;
                }
                break;
            case 311430650:
                if (str2.equals("userAgent")) {
                    MutableState mutableState4 = mutableState2;
                    // getString can return null, so null becomes an empty string before it reaches
                    // the dialog.
                    str = ((SharedPreferences) appPrefs.prefs).getString("iptv_user_agent", "");
                    if (str == null) {
                        str = "";
                    }
                    mutableState4.setValue(new TextEditConfig("User-Agent personalizado", str, "", (Function1) new SettingsSaveCallback(appPrefs, iptvViewModel, 3)));
                    break;
                }
                break;
            case 1016793856:
                if (str2.equals("parentalPin")) {
                    mutableState3.setValue(new FlagSetter(21, mutableState));
                    break;
                }
                break;
            case 1175163477:
                if (str2.equals("parental")) {
                    // If parental control is already on, turning it off goes through a dialog.
                    // Turning it on happens at once, with no dialog.
                    if (((Boolean) this.$showParentalWarning$delegate.getValue()).booleanValue()) {
                        mutableState3.setValue(new ParentalDialogState(appPrefs, iptvViewModel, this.$showParentalWarning$delegate));
                        break;
                    } else {
                        this.$showParentalWarning$delegate.setValue(Boolean.TRUE);
                        ((SharedPreferences) appPrefs.prefs).edit().putBoolean("iptv_parental_enabled", true).apply();
                        iptvViewModel.refreshPlaylist();
                        iptvViewModel.postStatus("Controle parental ativado");
                        break;
                    }
                }
                break;
            case 1906231393:
                if (str2.equals("bufferSize")) {
                    // The buffer is stored in milliseconds and shown in seconds. Integer division
                    // truncates, so the default 5000 shows as 5, and 5999 also shows as 5.
                    mutableState2.setValue(new TextEditConfig("Buffer de Stream (segundos)", String.valueOf(((SharedPreferences) appPrefs.prefs).getInt("iptv_buffer_size", 5000) / 1000), "", (Function1) new SettingsSaveCallback(appPrefs, iptvViewModel, 2)));
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
