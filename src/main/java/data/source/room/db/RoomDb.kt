/*
 * Defines the Room database: ten entity tables at schema version 7, one shared instance opened
 * through getDatabase, and one provider method per DAO that wraps it in DaoProvider.Factory.Typed.
 * getDatabase builds the database with main-thread queries allowed, a DbCallback and three
 * migration steps, and Room runs a step when the stored version matches that step's start. The 5→6
 * step rebuilds KeyBundleEntity row by row. It reads four columns whose names decodeColumnName
 * builds at run time through reflectively loaded helpers, and it rewrites each value with
 * decodeField (hex, JSON byte array, inflate, JSON). DbCallback runs on every open until a
 * shared-preferences flag is set, and then it rebuilds AllCardsDcIdEntity with one more column.
 */
package data.source.room.db

import payment.AccountParametersDao
import app.payment.AccountParametersEntity
import app.payment.ActivationCredentials
import payment.ActivationCredentialsDao
import payment.AllCardsDcIdDao
import app.payment.AllCardsDcIdEntity
import payment.CardRecord
import payment.CardRecordDao
import payment.CmsMpaIdDao
import app.payment.CmsMpaIdEntity
import payment.Compressor
import payment.ConfigurationDao
import payment.ConfigurationEntity
import payment.DaoProvider
import app.payment.DecodeState
import payment.EncodedListDao
import app.payment.EncodedListEntity
import payment.Hex
import payment.JsonMapper
import payment.KeyBundleDao
import payment.KeyBundleEntity
import payment.PaymentCardDao
import app.payment.PaymentCardEntity
import app.payment.ReflectionCache
import payment.WalletSeedDao
import payment.WalletSeedEntity
import payment.getSharedPreferences

import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.core.content.edit
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import java.lang.reflect.Method

/**
 * Each class listed here gets a table. Room compares version 7 with the version stored on disk to
 * choose which registered migrations to run, so a change to any entity needs a higher version and
 * a matching migration. With exportSchema = false no schema file is written at build time.
 */
@Database(
    entities = [
        WalletSeedEntity::class,
        ConfigurationEntity::class,
        PaymentCardEntity::class,
        ActivationCredentials::class,
        EncodedListEntity::class,
        AllCardsDcIdEntity::class,
        CmsMpaIdEntity::class,
        KeyBundleEntity::class,
        AccountParametersEntity::class,
        CardRecord::class
    ],
    version = 7,
    exportSchema = false
)
/**
 * Converters applies to the whole database, so its conversions are available to every entity and
 * DAO declared here.
 */
@TypeConverters(Converters::class)
internal abstract class RoomDb : RoomDatabase() {

    /**
     * Each provider method calls the matching abstract DAO getter and wraps the result in
     * DaoProvider.Factory.Typed, typed by entity and DAO. Callers get the pair from this class
     * without calling Room directly.
     */
    fun walletSeedProvider(): DaoProvider.Factory.Typed<WalletSeedEntity, WalletSeedDao> =
        DaoProvider.Factory.Typed(walletSeedDao())

    fun configurationProvider(): DaoProvider.Factory.Typed<ConfigurationEntity, ConfigurationDao> =
        DaoProvider.Factory.Typed(configurationDao())

    fun paymentCardProvider(): DaoProvider.Factory.Typed<PaymentCardEntity, PaymentCardDao> =
        DaoProvider.Factory.Typed(paymentCardDao())

    fun activationCredentialsProvider(): DaoProvider.Factory.Typed<ActivationCredentials, ActivationCredentialsDao> =
        DaoProvider.Factory.Typed(activationCredentialsDao())

    fun encodedListProvider(): DaoProvider.Factory.Typed<EncodedListEntity, EncodedListDao> =
        DaoProvider.Factory.Typed(encodedListDao())

    fun allCardsDcIdProvider(): DaoProvider.Factory.Typed<AllCardsDcIdEntity, AllCardsDcIdDao> =
        DaoProvider.Factory.Typed(allCardsDcIdDao())

    fun cmsMpaIdProvider(): DaoProvider.Factory.Typed<CmsMpaIdEntity, CmsMpaIdDao> =
        DaoProvider.Factory.Typed(cmsMpaIdDao())

    fun keyBundleProvider(): DaoProvider.Factory.Typed<KeyBundleEntity, KeyBundleDao> =
        DaoProvider.Factory.Typed(keyBundleDao())

    fun accountParametersProvider(): DaoProvider.Factory.Typed<AccountParametersEntity, AccountParametersDao> =
        DaoProvider.Factory.Typed(accountParametersDao())

    fun cardRecordProvider(): DaoProvider.Factory.Typed<CardRecord, CardRecordDao> =
        DaoProvider.Factory.Typed(cardRecordDao())

    /**
     * Room generates the bodies of these abstract getters at build time. A provider method above
     * depends on each one, so renaming a getter means changing its provider too.
     */
    abstract fun walletSeedDao(): WalletSeedDao
    abstract fun configurationDao(): ConfigurationDao
    abstract fun paymentCardDao(): PaymentCardDao
    abstract fun activationCredentialsDao(): ActivationCredentialsDao
    abstract fun encodedListDao(): EncodedListDao
    abstract fun allCardsDcIdDao(): AllCardsDcIdDao
    abstract fun cmsMpaIdDao(): CmsMpaIdDao
    abstract fun keyBundleDao(): KeyBundleDao
    abstract fun accountParametersDao(): AccountParametersDao
    abstract fun cardRecordDao(): CardRecordDao

    companion object {
        /**
         * This is the file name Room opens under the app's database directory. If it changes, the
         * next open finds a new, empty database and leaves the existing data in the old file.
         */
        private const val DATABASE_NAME = "sdk-djm-room-database"

        @Volatile
        private var INSTANCE: RoomDb? = null

        /**
         * Returns INSTANCE when it is already set. Otherwise it builds the database while holding
         * the companion's lock and stores the result, so later calls return that object. It uses
         * applicationContext so the stored instance does not hold on to the caller's context.
         */
        fun getDatabase(context: Context): RoomDb =
            INSTANCE ?: synchronized(this) {
                // allowMainThreadQueries stops Room from rejecting DAO calls made on the UI
                // thread. Room chains the registered steps (2→3, 4→5, 5→6) to get from the stored
                // version up to 7.
                Room.databaseBuilder(
                    context.applicationContext,
                    RoomDb::class.java,
                    DATABASE_NAME
                )
                    .allowMainThreadQueries()
                    .addCallback(DbCallback(context))
                    .addMigrations(
                        migration2To3,
                        migration4To5,
                        migration5To6,
                    )
                    .build()
                    .also {
                        // The instance is stored inside also, so the object that is cached is the
                        // same one getDatabase returns.
                        INSTANCE = it
                    }
            }

        /**
         * Hex.decode turns the stored text into a string, and toByteList parses that string as a
         * JSON array of bytes, dropping null elements. Compressor.shared inflates the bytes, and
         * the inflated result is written back out as JSON text, which the 5→6 step stores in a
         * TEXT column.
         */
        private fun decodeField(encrypted: String): String {
            val bytes = toByteList(Hex.decode(encrypted)).filterNotNull().toByteArray()
            val mapper = JsonMapper()
            val inflated = Compressor.shared.inflate(bytes)
            return mapper.toJson(inflated?.toList())
        }

        /**
         * Returns an empty list when the input is null or the parser gives null, so decodeField
         * always has a byte array to inflate.
         */
        private fun toByteList(json: String?): List<Byte> {
            if (json != null) {
                val list = JsonMapper().fromJson(json, Array<Byte>::class.java)?.toList()
                if (list != null) {
                    return list
                }
            }
            return ArrayList()
        }

        /**
         * IF NOT EXISTS makes this step harmless when WalletSeedEntity is already there. After the
         * migrations Room checks each table against the entity it expects at version 7, so these
         * column definitions must match WalletSeedEntity.
         */
        private val migration2To3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `WalletSeedEntity` (`securedWalletSeed` BLOB, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL,`id` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                )
            }
        }

        /**
         * SQLite's ALTER TABLE adds one column per statement, so every new column gets its own
         * execSQL call. DEFAULT null gives existing rows null in each added column.
         */
        private val migration4To5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Unlike the 2→3 step, these statements cannot be repeated: SQLite rejects adding
                // a column that already exists. This step therefore works only once per upgrade.
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `securedProfile` BLOB DEFAULT null")

                // This group adds thirteen columns under the mastercardRiskManagement_ prefix,
                // mixing TEXT, BLOB and INTEGER types.
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `mastercardRiskManagement_countryCode` TEXT DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `mastercardRiskManagement_addCheckTable` TEXT DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `mastercardRiskManagement_addCheckTableBytes` BLOB DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `mastercardRiskManagement_isLastPaymentHvp` INTEGER DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `mastercardRiskManagement_lastPaymentHvpAtc` INTEGER DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `mastercardRiskManagement_isLvpAuthorized` INTEGER DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `mastercardRiskManagement_lvpAmountThreshold` INTEGER DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `mastercardRiskManagement_cumulativeLvpAmountThreshold` INTEGER DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `mastercardRiskManagement_cumulativeLvpNumberThreshold` INTEGER DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `mastercardRiskManagement_currentCumulativeLvpAmount` INTEGER DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `mastercardRiskManagement_currentCumulativeLvpNumber` INTEGER DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `mastercardRiskManagement_additionalRiskParameters` TEXT DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `mastercardRiskManagement_jsonObject` TEXT DEFAULT null")

                // This group adds ten columns under the pureRiskManagement_ prefix. It is the same
                // list as the group above without countryCode, addCheckTable and
                // addCheckTableBytes.
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `pureRiskManagement_isLastPaymentHvp` INTEGER DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `pureRiskManagement_lastPaymentHvpAtc` INTEGER DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `pureRiskManagement_isLvpAuthorized` INTEGER DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `pureRiskManagement_lvpAmountThreshold` INTEGER DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `pureRiskManagement_cumulativeLvpAmountThreshold` INTEGER DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `pureRiskManagement_cumulativeLvpNumberThreshold` INTEGER DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `pureRiskManagement_currentCumulativeLvpAmount` INTEGER DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `pureRiskManagement_currentCumulativeLvpNumber` INTEGER DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `pureRiskManagement_additionalRiskParameters` TEXT DEFAULT null")
                database.execSQL("ALTER TABLE `PaymentCardEntity` ADD COLUMN `pureRiskManagement_jsonObject` TEXT DEFAULT null")
            }
        }

        /**
         * This step keeps its decoding state in fields of the migration object, so counter changes
         * made during one call are still there in the next decodeColumnName call.
         */
        private val migration5To6 = object : Migration(5, 6) {
            // decodeMethodName reads nameTable. When nameTable is null, decodeMethodName shifts
            // its starting value by the current index instead.
            private val nameTable: ByteArray? = byteArrayOf()
            private val nameSeed = 185
            // counterLow and counterHigh are rewritten inside decodeColumnName. The parity of sums
            // built from them chooses between branches there.
            private var counterLow = 0
            private var counterHigh = 1
            // migrateCounterHigh is read in migrate but never assigned, so it stays 1 for the life
            // of this object.
            private var migrateCounterLow = 0
            private var migrateCounterHigh = 1
            // offsetKey, lengthKey and charKey are passed to the reflective helpers. In the table
            // branches they are also XOR-ed with the 64-bit constant, and only the low 32 bits are
            // kept.
            private val offsetKey = 1862205371
            private val lengthKey = -1536608181
            // When byteTable is non-null, decodeColumnName reads characters from it. When it is
            // null, it reads from shortTable.
            private val byteTable: ByteArray? = byteArrayOf()
            private val charKey = -451557883
            private val shortTable: ShortArray? = null

            // Builds a string from the encoded tables and stores it in out[0].
            private fun decodeColumnName(lengthSeed: Int, shift: Short, offset: Int, charSeed: Int, mask: Byte, out: Array<Any?>) {
                // state carries index, position, current and previous across the helper call and
                // the loop below, so the helper and this method share one cursor into the table.
                val state = DecodeState()
                val builder = StringBuilder()
                val currentLengthKey = lengthKey
                var length: Int
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = currentLengthKey
                    args[0] = lengthSeed
                    // ReflectionCache.methods caches a Method under an integer key. On the first
                    // miss the class is loaded from three arguments computed from platform calls,
                    // the method name comes from decodeMethodName, and the Method is stored. Later
                    // calls skip all of that. The lookup at 289 reuses this same key and signature
                    // (two Int parameters).
                    var method = ReflectionCache.methods[1759339016]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            TextUtils.indexOf("", "") + 379,
                            37 - Drawable.resolveOpacity(0, 0)
                        ) as Class<*>
                        val first = (nameSeed and 7).toByte()
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toInt(), second, second.toShort(), name)
                        method = type.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                        ReflectionCache.methods[1759339016] = method
                    }
                    // The helper returns a length computed from lengthSeed and lengthKey. A value
                    // of -1 means the length must be read from a table instead.
                    length = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the called method in
                    // InvocationTargetException. Rethrowing the cause lets the helper's own
                    // exception reach the caller.
                    throw e.cause ?: e
                }
                val fromTable = length == -1
                if (fromTable) {
                    // counterLow is set to this sum modulo 128. When the sum is odd, the call ends
                    // here with a NullPointerException.
                    val step = counterHigh + 95
                    counterLow = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    var table = byteTable
                    if (table != null) {
                        // Each byte of byteTable goes through a one-Int reflective helper cached
                        // under key 695859367, and the results fill a new array of the same size.
                        // table is null only when byteTable is null.
                        val copy = ByteArray(table.size)
                        for (index in table.indices) {
                            val loopStep = counterHigh + 39
                            counterLow = loopStep % 128
                            val value = table[index]
                            val converted: Byte
                            try {
                                val args = arrayOf<Any?>(value.toInt())
                                var method = ReflectionCache.methods[695859367]
                                if (method == null) {
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val type = ReflectionCache.loadClass(
                                        (36097 - complexToFloat.compareTo(0.0f)).toChar(),
                                        complexToFraction.compareTo(0.0f) + 1517,
                                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 10
                                    ) as Class<*>
                                    val first: Byte = 2
                                    val second = (first - 2).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeMethodName(first.toInt(), second, second.toShort(), name)
                                    method = type.getMethod(name[0] as String, Integer.TYPE)
                                    ReflectionCache.methods[695859367] = method
                                }
                                converted = (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            copy[index] = converted
                        }
                        table = copy
                    }
                    if (table != null) {
                        // In this branch the length comes from byteTable at the index that the
                        // helper returns for offset and offsetKey.
                        val source = byteTable
                        val currentOffsetKey = offsetKey
                        val tableIndex: Int
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = currentOffsetKey
                            args[0] = offset
                            var method = ReflectionCache.methods[1759339016]
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val type = ReflectionCache.loadClass(
                                    (1 - threadTime.compareTo(-1L)).toChar(),
                                    379 - ExpandableListView.getPackedPositionType(0L),
                                    37 - (KeyEvent.getMaxKeyCode() shr 16)
                                ) as Class<*>
                                val first = (nameSeed and 7).toByte()
                                val second = (first - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(first.toInt(), second, second.toShort(), name)
                                method = type.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                                ReflectionCache.methods[1759339016] = method
                            }
                            tableIndex = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Both operands keep only their low 32 bits after the XOR, and toByte
                        // keeps the low 8 bits of the sum. The result is always between -128 and
                        // 127. For example, a sum of 200 becomes -56, and the decoding loop below
                        // is then skipped.
                        length = ((source!![tableIndex].toLong() xor 0x53aa7586a4693808L).toInt().toByte()
                                + (lengthKey.toLong() xor 0x53aa7586a4693808L).toInt()).toByte().toInt()
                    } else {
                        // Without a byte table, the length comes from shortTable at offset plus
                        // the unmasked offsetKey. It is truncated to 16 bits, so it ranges from
                        // -32768 to 32767.
                        length = ((shortTable!![offset + (offsetKey.toLong() xor 0x53aa7586a4693808L).toInt()].toLong()
                                xor 0x53aa7586a4693808L).toInt().toShort()
                                + (lengthKey.toLong() xor 0x53aa7586a4693808L).toInt()).toShort().toInt()
                    }
                }
                // When the length is zero or negative, nothing is appended, and out[0] gets
                // whatever the builder holds (empty).
                if (length > 0) {
                    // Reading starts at this index and moves downward (state.index--), so
                    // characters are taken from decreasing table positions. In the table branch,
                    // an even step adds 1 to the start.
                    val start = offset + length - 2 + (offsetKey.toLong() xor 0x53aa7586a4693808L).toInt()
                    val extra: Int
                    if (fromTable) {
                        val step = counterHigh + 117
                        counterLow = step % 128
                        extra = if (step % 2 == 0) 1 else 0
                    } else {
                        extra = 0
                    }
                    state.index = start + extra
                    val currentCharKey = charKey
                    val result: Any?
                    try {
                        // The helper receives state, charKey, charSeed and builder, and it returns
                        // the builder. It sets state.current to the first character, which is
                        // appended next and becomes previous.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = builder
                        args[2] = currentCharKey
                        args[1] = charSeed
                        args[0] = state
                        var method = ReflectionCache.methods[-842670551]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 225).toChar(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1094,
                                9 - ((Process.getThreadPriority(0) + 20) shr 6)
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(first.toInt(), second, second.toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                            ReflectionCache.methods[-842670551] = method
                        }
                        result = (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (result as StringBuilder).append(state.current)
                    state.previous = state.current
                    // After this block, fromBytes is true exactly when byteTable is non-null. That
                    // flag decides which table the loop reads.
                    var table = byteTable
                    if (table != null) {
                        val copy = ByteArray(table.size)
                        for (index in table.indices) {
                            copy[index] = (table[index].toLong() xor 0x53aa7586a4693808L).toInt().toByte()
                        }
                        table = copy
                    }
                    val fromBytes: Boolean
                    if (table != null) {
                        val step = counterLow + 45
                        counterHigh = step % 128
                        fromBytes = true
                    } else {
                        fromBytes = false
                    }
                    // position starts at 1 because the helper already produced the first
                    // character, so the builder ends up holding exactly length characters.
                    state.position = 1
                    while (state.position < length) {
                        if (fromBytes) {
                            val value = (byteTable!![state.index--].toLong() xor 0x53aa7586a4693808L).toInt().toByte()
                            // Each character is the previous code plus ((entry + shift),
                            // truncated, XOR mask). For example, with previous 'a' (97), entry 3,
                            // shift 0 and mask 0, the next character is code 100, which is 'd'.
                            state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (shortTable!![state.index--].toLong() xor 0x53aa7586a4693808L).toInt().toShort()
                            state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.position++
                    }
                }
                // out[0] is always written, even when no characters were produced, so callers can
                // cast it to String without checking for null.
                out[0] = builder.toString()
            }

            // migrateCounterHigh is always 1, so step is 66, which is even, and the rebuild branch
            // below always runs.
            override fun migrate(db: SupportSQLiteDatabase) {
                val step = migrateCounterHigh + 65
                migrateCounterLow = step % 128
                if (step % 2 == 0) {
                    // Create the new KeyBundleEntity table with TEXT data type for existing columns
                    db.execSQL(
                        "CREATE TABLE KeyBundleEntity_new (`id` INTEGER NOT NULL, `encKey` TEXT, `macKey` TEXT, `pinKey` TEXT, `pin3DesKey` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                    )

                    // Select all data from the old table
                    val cursor: Cursor = db.query("SELECT * FROM `KeyBundleEntity`")
                    // On an empty table moveToFirst fails and isAfterLast is already true. The
                    // loop then copies nothing, and the empty new table replaces the old one.
                    cursor.moveToFirst()

                    // Every row of the old table is copied with the same id and timestamps. Only
                    // the four key columns are transformed.
                    while (!cursor.isAfterLast) {
                        val loopStep = migrateCounterHigh + 29
                        migrateCounterLow = loopStep % 128
                        val id = cursor.getInt(cursor.getColumnIndex("id"))

                        val minVolume = AudioTrack.getMinVolume()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val firstColumn = arrayOfNulls<Any>(1)
                        // Each decodeColumnName call builds the name of one source column from
                        // literal numbers combined with platform-call results. The name is
                        // interned before the cursor lookup, and the value found there goes
                        // through decodeField before insertion.
                        decodeColumnName(
                            -61 - minVolume.compareTo(0.0f),
                            (-50 - TextUtils.getOffsetBefore("", 0)).toShort(),
                            896022606 - scrollFriction.compareTo(0.0f),
                            -1098710440 - (ViewConfiguration.getTouchSlop() shr 8),
                            (uptimeMillis.compareTo(0L) - 115).toByte(),
                            firstColumn
                        )
                        val encKey = decodeField(cursor.getString(cursor.getColumnIndex((firstColumn[0] as String).intern())))

                        val scrollFriction1 = ViewConfiguration.getScrollFriction()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val secondColumn = arrayOfNulls<Any>(1)
                        decodeColumnName(
                            Color.blue(0) - 61,
                            ((ViewConfiguration.getTouchSlop() shr 8) - 22).toShort(),
                            896022610 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            -1098710431 - scrollFriction1.compareTo(0.0f),
                            (-70 - packedPositionForGroup.compareTo(0L)).toByte(),
                            secondColumn
                        )
                        val macKey = decodeField(cursor.getString(cursor.getColumnIndex((secondColumn[0] as String).intern())))

                        val complexToFloat = TypedValue.complexToFloat(0)
                        val scrollFriction2 = ViewConfiguration.getScrollFriction()
                        val thirdColumn = arrayOfNulls<Any>(1)
                        decodeColumnName(
                            AndroidCharacter.getMirror('0').code - 109,
                            (-117 - complexToFloat.compareTo(0.0f)).toShort(),
                            896022615 - Drawable.resolveOpacity(0, 0),
                            View.resolveSize(0, 0) - 1098710429,
                            (30 - scrollFriction2.compareTo(0.0f)).toByte(),
                            thirdColumn
                        )
                        val pinKey = decodeField(cursor.getString(cursor.getColumnIndex((thirdColumn[0] as String).intern())))

                        val fourthColumn = arrayOfNulls<Any>(1)
                        decodeColumnName(
                            -58 - TextUtils.lastIndexOf("", '0', 0),
                            (104 - ExpandableListView.getPackedPositionGroup(0L)).toShort(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 896022620,
                            -1098710430 - TextUtils.indexOf("", '0', 0, 0),
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 107).toByte(),
                            fourthColumn
                        )
                        val pin3DesKey = decodeField(cursor.getString(cursor.getColumnIndex((fourthColumn[0] as String).intern())))

                        // Timestamps are copied unchanged as longs, which matches the NOT NULL
                        // INTEGER columns in the new table.
                        val createdAt = cursor.getLong(cursor.getColumnIndex("createdAt"))
                        val updatedAt = cursor.getLong(cursor.getColumnIndex("updatedAt"))

                        // Insert the converted data into the new table
                        db.execSQL(
                            "INSERT INTO KeyBundleEntity_new (id, encKey, macKey, pinKey, pin3DesKey, createdAt, updatedAt) " +
                                "VALUES (?, ?, ?, ?, ?, ?, ?);",
                            arrayOf<Any?>(id, encKey, macKey, pinKey, pin3DesKey, createdAt, updatedAt)
                        )
                        // The cursor must advance on every pass. Without this line, isAfterLast
                        // never becomes true and the loop never ends.
                        cursor.moveToNext()
                    }

                    // Drop the old table
                    db.execSQL("DROP TABLE KeyBundleEntity")

                    // Rename the new table to the old table's name
                    db.execSQL("ALTER TABLE KeyBundleEntity_new RENAME TO KeyBundleEntity")
                    return
                }
                // This branch runs only when step is odd, which cannot happen while
                // migrateCounterHigh stays 1.
                db.execSQL(
                    "CREATE TABLE KeyBundleEntity_new (`id` INTEGER NOT NULL, `encKey` TEXT, `macKey` TEXT, `pinKey` TEXT, `pin3DesKey` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                )
                db.query("SELECT * FROM `KeyBundleEntity`").moveToFirst()
                throw NullPointerException()
            }

            // Builds the name of a reflectively called method and stores it in out[0].
            private fun decodeMethodName(seed: Int, offset: Byte, size: Short, out: Array<Any?>) {
                // The output array has 1 - 2·size bytes, and writing stops once position reaches
                // -2·size. Each call in this file passes size 0, so it writes one byte and returns
                // before reading the table. Each later byte would be the previous value minus the
                // next nameTable entry.
                val table = nameTable
                var index = 3 - offset * 2
                val doubled = size * 2
                var value = seed + 102
                val bytes = ByteArray(1 - doubled)
                val last = 0 - doubled
                var position = 0
                if (table == null) {
                    value += -index
                }
                while (true) {
                    bytes[position] = value.toByte()
                    index++
                    val next = position + 1
                    if (position == last) {
                        // ISO-8859-1 maps each byte to exactly one character, so the string length
                        // always equals the byte count.
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    value += -table!![index]
                    position = next
                }
            }
        }
    }

    /**
     * Room calls onOpen on every open, after any migrations have run. The shared-preferences flag
     * limits the table work below to the first open that finds the flag unset.
     */
    private class DbCallback(private val context: Context) : RoomDatabase.Callback() {

        /**
         * This key is stored in the preferences that the imported getSharedPreferences extension
         * returns for the context. The block runs again only if the flag is missing or false.
         */
        val flagKey = "isAlreadyInitializedColumnCreated"
        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)

            val prefs = context.getSharedPreferences()
            val prefsFlagValue = prefs.getBoolean(flagKey, false)

            if (!prefsFlagValue) {
                // IF NOT EXISTS makes this statement do nothing when ConfigurationEntity already
                // exists.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ConfigurationEntity` (`vtsReady` INTEGER NOT NULL, `mdesReady` INTEGER NOT NULL, `id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                )

                // The temporary table adds alreadyInitializedDcIds with a default of '[]'. The
                // copy below lists only four columns, so every copied row gets that default.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `AllCardsDcIdEntity_TMP` (`allCardsDcId` TEXT NOT NULL DEFAULT '[]', `alreadyInitializedDcIds` TEXT NOT NULL DEFAULT '[]', `id` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                )

                // The copy needs AllCardsDcIdEntity to exist with id, allCardsDcId, createdAt and
                // updatedAt. Otherwise execSQL throws and the flag is never set.
                db.execSQL(
                    "INSERT INTO `AllCardsDcIdEntity_TMP`(`id`, `allCardsDcId`, `createdAt`, `updatedAt`) SELECT `id`, `allCardsDcId`, `createdAt`, `updatedAt` FROM `AllCardsDcIdEntity`"
                )

                // The old table is dropped before the rename so the temporary table can take its
                // name.
                db.execSQL("DROP TABLE `AllCardsDcIdEntity`")
                db.execSQL("ALTER TABLE `AllCardsDcIdEntity_TMP` RENAME TO `AllCardsDcIdEntity`")

                // The flag is written only after every statement above has succeeded. The edit
                // extension applies asynchronously by default.
                prefs.edit {
                    putBoolean(flagKey, true)
                }
            }
        }

    }
}
