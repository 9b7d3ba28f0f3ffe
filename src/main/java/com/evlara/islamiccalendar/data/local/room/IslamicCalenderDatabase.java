/*
 * Room database over ten entity tables, handed out as one lazily built instance shared by the
 * whole process. Each DAO accessor is abstract and Room generates its body. When the database file
 * is first created, a callback starts a background task. That task inserts the fixed school rows,
 * the calculation-method rows, one default user row and the default update info, so later reads
 * find reference data in place.
 */
package com.evlara.islamiccalendar.data.local.room;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.AthkarCategoriesDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.AthkarDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.DayDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.EidImagesDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.GeneralImagesDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.HadeethDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.MethodOfCalculationDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.RamadanImagesDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.SchoolDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.UpdateInfoDao;
import com.evlara.islamiccalendar.data.local.room.dataaccessobjects.UserDao;
import com.evlara.islamiccalendar.data.models.Athkar;
import com.evlara.islamiccalendar.data.models.AthkarCategory;
import com.evlara.islamiccalendar.data.models.EidImage;
import com.evlara.islamiccalendar.data.models.GeneralImage;
import com.evlara.islamiccalendar.data.models.Hadeeth;
import com.evlara.islamiccalendar.data.models.MethodOfCalculation;
import com.evlara.islamiccalendar.data.models.RamadanImage;
import com.evlara.islamiccalendar.data.models.School;
import com.evlara.islamiccalendar.data.models.UpdateInfo;
import com.evlara.islamiccalendar.data.models.UserInfo;

/**
 * The version is 1. Changing the entity list or any entity's fields changes the schema Room checks
 * on open, so it also needs a version bump and a migration.
 */
@Database(
        entities = {
                UserInfo.class,
                School.class,
                MethodOfCalculation.class,
                Athkar.class,
                AthkarCategory.class,
                GeneralImage.class,
                RamadanImage.class,
                EidImage.class,
                UpdateInfo.class,
                Hadeeth.class
        }, version = 1
)
public abstract class IslamicCalenderDatabase extends RoomDatabase {

    // Set once inside getInstance and then read by the creation callback to reach the DAOs for
    // seeding.
    private static IslamicCalenderDatabase instance;
    // Room generates each of these accessors, and each returns a DAO bound to this database.
    public abstract UserDao userDao();
    public abstract SchoolDao schoolDao();
    public abstract MethodOfCalculationDao methodDao();
    public abstract AthkarDao athkarDao();
    public abstract AthkarCategoriesDao athkarCategoriesDao();
    public abstract GeneralImagesDao generalImagesDao();
    public abstract RamadanImagesDao ramadanImagesDao();
    public abstract EidImagesDao eidImagesDao();
    public abstract UpdateInfoDao updateInfoDao();
    // DayDao has no entity listed here; its table days is created by IslamicCalenderDatabase_Impl.
    public abstract DayDao dayDao();
    public abstract HadeethDao hadeethDao();

    // Synchronized so two threads calling at once cannot each build a database. The application
    // context is stored instead of whatever context is passed in, so no Activity is held. The file
    // name given here is the on-disk name, and changing it would open a new empty file and seed it
    // again.
    public static synchronized IslamicCalenderDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    IslamicCalenderDatabase.class, "ramadan_calender_database")
                    .addCallback(roomCallback)
                    .build();
        }
        return instance;
    }

    // Seeds the default rows when the database file is first created
    private static final Callback roomCallback = new Callback() {
        // Runs once per database file, not on every open, so seeding happens again only after the
        // file is deleted, for example when app data is cleared.
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            // Room opens the file lazily on the first query, after build() has returned, so
            // instance is already assigned here. The inserts run asynchronously, so they finish
            // some time after onCreate returns rather than before it.
            new PopulateAsyncTask(instance).execute();
        }
    };

    private static class PopulateAsyncTask extends AsyncTask<Void, Void, Void> {

        private final UserDao userDao;
        private final SchoolDao schoolDao;
        private final MethodOfCalculationDao methodDao;
        private final UpdateInfoDao updateInfoDao;

        /**
         * The four DAOs are fetched on the calling thread, and doInBackground only uses these
         * references.
         */
        PopulateAsyncTask(IslamicCalenderDatabase db) {
            methodDao = db.methodDao();
            schoolDao = db.schoolDao();
            userDao = db.userDao();
            updateInfoDao = db.updateInfoDao();
        }

        /**
         * Ids are passed explicitly rather than generated, so other rows can refer to them by
         * fixed numbers.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            //initiate schools
            String schoolName = "شافعي, مالكي, حنبلي والمدارس الاخرى";
            // The default user below takes school id 0.
            schoolDao.insert(new School(0,schoolName));
            // School ids are 0 and 1, and no other school rows are inserted.
            schoolName = "الامام الحنفي";
            schoolDao.insert(new School(1,schoolName));

            // Fourteen methods are inserted with ids 0 to 5 and then 7 to 14, so an id is not a
            // list position. For example, the sixth insert has id 5 and the seventh has id 7.
            String methodCalculationName = "اثنا عشرية";
            methodDao.insert(new MethodOfCalculation(0,methodCalculationName));
            methodCalculationName = "جامعة العلوم الاسلامية, كراتشي";
            methodDao.insert(new MethodOfCalculation(1, methodCalculationName));
            methodCalculationName = "الجمعية الاسلامية لامريكا الشمالية";
            methodDao.insert(new MethodOfCalculation(2, methodCalculationName));
            methodCalculationName = "رابطة العالم الاسلامي";
            methodDao.insert(new MethodOfCalculation(3, methodCalculationName));
            methodCalculationName = "جامعة أم القرى بمكة المكرمة";
            methodDao.insert(new MethodOfCalculation(4, methodCalculationName));
            methodCalculationName = "الهيئة المصرية العامة للدراسات";
            methodDao.insert(new MethodOfCalculation(5, methodCalculationName));
            methodCalculationName = "معهد الجيوفيزياء ، جامعة طهران";
            // Id 6 is skipped, so no method row has it.
            methodDao.insert(new MethodOfCalculation(7, methodCalculationName));
            methodCalculationName = "منطقة الخليج";
            methodDao.insert(new MethodOfCalculation(8, methodCalculationName));
            methodCalculationName = "الكويت";
            methodDao.insert(new MethodOfCalculation(9, methodCalculationName));
            methodCalculationName = "قطر";
            methodDao.insert(new MethodOfCalculation(10, methodCalculationName));
            methodCalculationName = "مجلس أوغاما إسلام سينجابورا ، سنغافورة";
            methodDao.insert(new MethodOfCalculation(11, methodCalculationName));
            methodCalculationName = "منظمة الاتحاد الإسلامي الفرنسي";
            methodDao.insert(new MethodOfCalculation(12, methodCalculationName));
            methodCalculationName = "مديرية الشؤون الدينية ، تركيا";
            methodDao.insert(new MethodOfCalculation(13, methodCalculationName));
            methodCalculationName = "الإدارة الروحية لمسلمي روسيا";
            methodDao.insert(new MethodOfCalculation(14, methodCalculationName));

            /*Initiate User Info*/
            double latitude = 0;
            // The user starts at latitude 0 and longitude 0 with time zone id "EET".
            double longitude = 0;
            String timeZoneId = "EET";
            boolean firstRun = true;
            // Method id 3 points at the row inserted above with id 3.
            int methodId = 3;
            int schoolId = 0;
            // Arguments are positional in UserInfo's constructor order. Swapping methodId and
            // schoolId, both ints, would still compile but store the wrong references.
            userDao.insert(new UserInfo(latitude, longitude, timeZoneId, firstRun, methodId,  schoolId, 0));

            // The update-info defaults come from the model's own factory rather than from values
            // written here.
            updateInfoDao.insert(UpdateInfo.defaultUpdateInfo());

            // Void result, and no post-execute step follows the inserts.
            return null;
        }
    }

}
