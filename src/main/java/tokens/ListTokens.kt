package tokens

import com.google.gson.reflect.TypeToken
import com.welnozo.player.data.models.Account
import com.welnozo.player.data.models.WatchHistoryItem

// The element types of the lists AppPrefs keeps as JSON.
class AccountListToken : TypeToken<List<Account>>()
class HistoryListToken : TypeToken<List<WatchHistoryItem>>()
class RecentListToken : TypeToken<List<String>>()
