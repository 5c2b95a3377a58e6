/*
 * Holds the fixed configuration for one gym's app: the gym name, the host and storage URLs built
 * from it, relative server endpoint paths grouped by feature, names for the training-plan types,
 * and tables of integer limits. The class has no state and no methods, and every member is a
 * public static final field that other classes read directly. Most endpoint strings are query
 * paths such as apiUsers.php?method=getUser, which only become full requests once BASE_URL is put
 * in front of them. The chart, image and feed URLs are already absolute. Changing GYM_NAME moves
 * the derived host, image paths and chart paths together.
 */
package com.belvidex.PointFit.library;

/**
 * Fields whose initialiser is a constant expression, such as the literals and the concatenations
 * of literals and GYM_NAME, are inlined by javac into every class that reads them. Editing one
 * therefore needs the classes that use it to be recompiled. BASE_URL and the fields built on it
 * call a method, so they are set when this class initialises instead.
 */
public class Constants {

	/**
	 * BASE_URL lowercases this value, so case does not matter for the host. The Amazon image paths
	 * and the dashboard chart paths use it exactly as written, and S3 object keys are
	 * case-sensitive, so "PointFit" and "pointfit" name different folders there.
	 */
	public static final String GYM_NAME = "PointFit";              //Deve ser igual à parte que aparece no URL do ginásio (igual a subdomain do ginásio)
	public static final String GYM_NAME_SHORT = "PointFit";
	public static final String AMAZON_GYM_NAME = "PointFit";
	public static final String WEB_SERVICES_GYM_NAME = "PointFit";


	/**
	 * As a compile-time int constant, a check such as RETENTION_MODULE == 1 is resolved when the
	 * calling class is compiled.
	 */
	public static final int RETENTION_MODULE = 1;                  //0- nao incluir o modulo, 1-incluir o modulo

	public static final String FACEBOOK_ID = "";
	public static final String URL_FACEBOOK = "";
	public static final String URL_OVG = "http://www.fitcloud.example/";
	public static final String URL_INSTAGRAM = "";
	public static final String AMAZON_IMAGES_URL = "https://s3.amazonaws.com/VirtualGYM/images/" + GYM_NAME + "/exercises/";// CAPA DOS EXERCICIOS
	public static final String AMAZON_USER_IMAGES_URL = "https://s3.amazonaws.com/VirtualGYM/images/" + GYM_NAME + "/users/";// FOTO de perfil
	public static final String AMAZON_USER_IMAGES_URL_PROF = "https://s3.amazonaws.com/VirtualGYM/images/" + GYM_NAME + "/users/employees/";// FOTO DE PERFIL da equipa tecnica
	public static final String AMAZON_USER_IMAGES_URL_GROUP_CLASSES = "https://s3.amazonaws.com/VirtualGYM/images/" + GYM_NAME + "/group_classes/mobile/";// CAPA DAS AULAS EM GRUPO
	public static final String BASE_URL = "https://" + GYM_NAME.toLowerCase() + ".fitcloud.example/";
	// Os endpoints abaixo sao relativos; o BASE_URL e acrescentado por quem os usa
	public static final String ALL_GYMS_URL = "apiUsers.php?method=getAllGyms";
	public static final String USERS_URL = "apiUsers.php?method=getAllEmployeesOfGymByNumSocio";
	public static final String FORGOT_PASSWORD_URL = "apiUsers.php?method=generateTokenToRecoverPassword";
	public static final String FORGOT_PASSWORD_WITH_EMAIL_URL = "apiUsers.php?method=generateTokenToRecoverPasswordWithEmail";
	public static final String SEND_CODE_TO_CLIENT = "apiUsers.php?method=sendRegisterCodeToClient";
	public static final String VERIFY_STATE_OF_CLIENT = "apiUsers.php?method=verifyStateOfClient";
	public static final String LOGIN_URL = "apiUsers.php?method=getUser";
	public static final String LOGIN_URL_CLIENT = "apiUsers.php?method=loginUserClient";
	public static final String REGIST_URL = "apiUsers.php?method=registClient";
	public static final String FINALIZETRAIN_URL = "apiUsers.php?method=addFinishTrainingOfClient";

	public static final String SUBSCRIBE_URL = "apiUsers.php?method=addSubscriber";
	public static final String NOTIFICACAO_DIA_TREINO = "apiUsers.php?method=notificationsOfTrainingDay";
	/**
	 * Still relative to BASE_URL, but it points to a script under aws_sdk/ and not to one of the
	 * api*.php entry points, and it has no method parameter.
	 */
	public static final String UPDATE_USER_PHOTO_URL = "aws_sdk/aws-php-sample/sample_update_user_mobile_photo.php";

	/********** Notificao ******************************/
	public static final String URL_GET_ALL_NOTIFICATIONS = "apiUsers.php?method=getAllNotificationsOfClient";
	public static final String URL_GET_DETAILS_NOTIFICATIONS = "apiUsers.php?method=getAllNotificationDetails";
	public static final String URL_GET_NOTIFICATIONS_TYPES_WITH_CLIENT = "apiUsers.php?method=getNotificationTypesWithClient";
	public static final String URL_NOTIFICATION_READED = "apiUsers.php?method=setNotificationAsReaded";
	public static final String URL_GET_DETAILS_NOTIFICATIONS_OF_CLIENT_BY_SUBJECT = "apiUsers.php?method=getAllNotificationDetailsOfClientBySubject";
	/**
	 * Like the other notification endpoints, this names only the server method, and any client id
	 * or filter has to travel as request data.
	 */
	public static final String URL_GET_NUMBER_OF_NOTIFICATIONS = "apiUsers.php?method=getNumberOfUnreadNotificationsOfClient";
	public static final String URL_GET_ALL_GYMS_FACEBOOK = "apiUsers.php?method=getAllGymsAndFacebookOfClient";

	/********** PEDIDOS DE REALIZADOS POR OS CLIENTES AOS STAFF ******************************/
	public static final String URL_POST_SEND_NOTIFICATION = "apiUsers.php?method=sendNotificationToClientOrEmployee";
	public static final String URL_NOTIFICATION_DELETE_NOTIFICATION_MESSAGE = "apiUsers.php?method=deleteNotificationOfClientOrEmployee";
	public static final String URL_NOTIFICATION_DELETE_ALL_NOTIFICATION_CONVERSATION = "apiUsers.php?method=deleteAllNotificationOfClientOrEmployeeBySubject";

	public static final String URL_UPDATE_NOTIFICATIONS_TYPES_OF_CLIENT = "apiUsers.php?method=updateNotificationTypesOfClient";

	/**
	 * Unlike the other api.php entries, this has no ?method= part, so whoever uses it must select
	 * the server method some other way.
	 */
	public static final String TRAINING_PLAN_URL = "api.php";

	public static final String EVOLUTION_BODYBUILDING_URL = "api.php?method=addBodyBuildingEvolutions";

	public static final String URL_GET_HISTORIC_OF_EVOLUTIONS_BY_PARAMETER = "api.php?method=getHistoricOfEvolutionsByParameter";
	public static final String URL_UPDATE_REGIST_IN_HISTORIC_OF_EVOLUTIONS = "api.php?method=updateRegistInHistoricOfEvolutions";

	public static final String URL_FINALIZE_TRAINING_PLAN = "api.php?method=finishTrainingPlanOfClient";

	public static final String EVOLUTION_CARDIO_URL = "api.php?method=addCardioEvolutions";
	public static final String EVOLUTION_FUNCTIONALTRAINING_URL = "api.php?method=addFunctionalTrainingEvolutions";

	public static final String URL_GET_HISTORY_PLANO_TREINO = "api.php?method=getHistoricTrainingPlanDetailsOfClient";
	public static final String URL_GET_HISTORY_AULA_GRUPO = "api.php?method=getHistoricClassGroupDetailsOfClient";
	public static final String URL_GET_ALL_HISTORY = "api.php?method=getAllHistoricTrainingPlansGroupClassesOfClient";
	/**
	 * The old and _NEW variants live side by side as separate fields, so moving a screen to the
	 * newer server method means changing which field it references.
	 */
	public static final String URL_GET_SHOPPING_LIST_OF_PLAN = "apiNutrition.php?method=getFoodShoppingListOfPlan";
	public static final String URL_GET_SHOPPING_LIST_OF_PLAN_NEW = "apiNutrition.php?method=getShoppingListOfClientMealPlanMobile";
	public static final String URL_GET_SUPPLEMENTATION_LIST_OF_PLAN_NEW = "apiNutrition.php?method=getAllProzisAndRecomendedCategoriesOfPlan";

	/********** TODOS OS API DOS OBJETIVOS **********************************************/
	public static final String URL_GET_HISTORY_GOALS = "apiGoals.php?method=getHistoryGoalsOfModuleMobile";
	public static final String URL_GET_LAST_GOALS = "apiGoals.php?method=getClientGoalsOfClientAndProfMobile";

	/********DIETA******************************************/
	public static final String URL_GET_MEAL_PLAN_MACRO_NUTRIENTES = "apiNutrition.php?method=getinformationsOfMealElement";//api de ir buscar os macros nutrientes de uma refeicao
	public static final String URL_GET_MEAL_PLAN_MACRO_NUTRIENTES_NEW = "apiNutrition.php?method=getFoodMealInformationsElementNew";//api de ir buscar os macros nutrientes de uma refeicao
	public static final String URL_GET_MEAL_PLAN = "apiNutrition.php?method=getClientMealPlanMobile";
	public static final String URL_GET_MEAL_PLAN_NEW = "apiNutritionMonthlyPlan.php?method=getMonthlyPlanMobile";
	public static final String URL_GET_LAST_NUTRITION_PLAN = "apiNutrition.php?method=getLastFoodPlanEvaluation";
	public static final String URL_GET_LAST_PHYSICALCONDICTION = "apiUsers.php?method=getLastPhysicConditionEvaluation";

	/**
	 * These chart URLs already contain BASE_URL, so they must not get BASE_URL prepended again.
	 * BASE_URL has to stay declared above them: the qualified Constants.BASE_URL form still
	 * compiles if the order is swapped, but it would then read null during static initialisation
	 * and produce "nullcharts/index.php".
	 */
	public static final String URL_GERAL_CHARTS = Constants.BASE_URL + "charts/index.php";
	public static final String URL_GERAL_CHARTS_MACRO_NUTRIENTES = Constants.BASE_URL + "charts/pieChart/indexNutrientDistChartMobile.php";

	public static final String URL_NUTRITION_WEEK_FOOD_PLAN_CHARTS = Constants.BASE_URL + "charts/tableChart/nutrition_week_food_plan.php";
	public static final String URL_NUTRITION_WEEK_FOOD_PLAN_BY_DAY_CHARTS = Constants.BASE_URL + "charts/tableChart/nutrition_week_food_plan_by_day.php";



	/**
	 * A fixed string that is not derived from GYM_NAME, so every gym build uses the same
	 * preferences name.
	 */
	public static final String PREFS_NAME = "com.virtualgym";
	public static final String GCM_ADD_REGID_URL = "apiPushNotifications.php?method=addClientGCM";

	/*************************** nomes dos modulos */
	public static final String CLASS_PLANO_MUSCULACAO = "Musculacao";
	public static final String CLASS_PLANO_CARDIO = "CardioFitness";
	public static final String CLASS_PLANO_TREINO_FUNCIONAL = "TreinoFuncional";
	public static final String CLASS_PLANO_ALONGAMENTOS = "Alongamentos";
	//nomes publicos tipos de planos de treino
	public static final String TIPO_PLANO_MUSCULACAO = "MUSCULAÇÃO";
	public static final String TIPO_PLANO_CARDIO = "CARDIO FITNESS";
	public static final String TIPO_PLANO_TREINO_FUNCIONAL = "TREINO FUNCIONAL";
	public static final String TIPO_PLANO_ALONGAMENTOS = "ALONGAMENTOS";

	public static final String CONTENT_TYPE_JSON = "application/json";

	//---------------- DASHBOARD GERAL---------------//
	public static final String URL_CARDIO_CHARTS = URL_OVG + "FitCloud" + GYM_NAME + "/charts/areaChart/indexCardio.php";
	public static final String URL_MUSCULACAO_CHARTS = URL_OVG + "FitCloud" + GYM_NAME + "/charts/areaChart/indexMusculacao.php";
	public static final String URL_TREINOFUNCIONAL_CHARTS = URL_OVG + "FitCloud" + GYM_NAME + "/charts/areaChart/indexTreinoFuncional.php";
	public static final String URL_GET_ALL_GROUP_CLASSES = "apiGroupClasses.php?method=getAllGroupClassesMap";
	public static final String URL_GET_ALL_PICKME_LOCATIONS = "apiProzis.php?method=getAllPickMeLocations";
	public static final String URL_GET_ALL_GROUP_CLASSES_GYM = "apiGroupClasses.php?method=getAllGymsOfClientProfile";
	public static final String URL_GROUP_CLASSES_ADD_FAV = "apiGroupClasses.php?method=addGroupClassToFavorites";
	public static final String URL_GROUP_CLASSES_REMOVE_FAV = "apiGroupClasses.php?method=removeGroupClassFromFavorites";
	public static final String URL_GROUP_CLASSES_MAKE_PRERESERVE = "apiGroupClasses.php?method=addPreReservationOfClientToActivityGroupClasses";
	public static final String URL_GROUP_CLASSES_UNCHECK_PRE_RESERVATION = "apiGroupClasses.php?method=uncheckPreReservationOfClientToActivityGroupClasses";

	public static final String URL_GET_ALL_APPOINTMENTS = "apiTasks.php?method=getAllAppointmentsByClient";
	public static final String URL_GET_DETAILS_NOTIFICATIONS_OF_CLIENT_BY_TASK = "apiTasks.php?method=getAllNotificationDetailsOfClientByTask";
	public static final String URL_NOTIFICATION_READED_TASKS = "apiTasks.php?method=setNotificationAsReadedTasks";
	public static final String URL_UPDATE_APPOINTMENTS = "apiTasks.php?method=updateTaskConfirmationStatusByIdTarefa";

	//---------------- DASHBOARD PROZIS ---------------//
	public static final String URL_GET_ALL_PRODUCTS = "apiProzis.php?method=getAllAvailableProzisProductsByCategory";
	/**
	 * An absolute URL on an outside host, unlike the apiProzis.php paths around it, so it is used
	 * without BASE_URL.
	 */
	public static final String URL_GET_FEED_PROZIS = "https://www.prozis.com/feeds/affprd_pt_pt.json";
	public static final String URL_ADD_TO_FAV = "apiProzis.php?method=addProductProzisToFavorites";
	public static final String URL_REMOVE_FROM_FAV = "apiProzis.php?method=removeProductProzisFromFavorites";
	public static final String URL_POST_INSERT_ORDER_TO_PROZIS = "apiProzis.php?method=insertOrderToProzis2";

	/**
	 * Five groups follow, with the suffixes 25, 35, 45, 55 and 65. Each group has the same four
	 * letters, once as MAX_ and once as W_MAX_. For a given field, the values never decrease from
	 * one group to the next: MAX_E, for example, runs 10, 15, 18, 20, 21.
	 */
	public static final int MAX_W_MG_25 = 20;
	public static final int MAX_G_MG_25 = 16;
	public static final int MAX_E_MG_25 = 10;
	public static final int MAX_B_MG_25 = 24;
	/**
	 * In every group, each W_MAX_ value is larger than the MAX_ value with the same letter, as in
	 * 28 > 20 for W here. A new group should keep both this ordering and the non-decreasing trend
	 * across groups.
	 */
	public static final int W_MAX_W_MG_25 = 28;
	public static final int W_MAX_G_MG_25 = 25;
	public static final int W_MAX_E_MG_25 = 19;
	public static final int W_MAX_B_MG_25 = 31;

	public static final int MAX_W_MG_35 = 22;
	public static final int MAX_G_MG_35 = 20;
	public static final int MAX_E_MG_35 = 15;
	public static final int MAX_B_MG_35 = 24;
	public static final int W_MAX_W_MG_35 = 29;
	public static final int W_MAX_G_MG_35 = 25;
	public static final int W_MAX_E_MG_35 = 20;
	public static final int W_MAX_B_MG_35 = 33;

	public static final int MAX_W_MG_45 = 25;
	public static final int MAX_G_MG_45 = 23;
	public static final int MAX_E_MG_45 = 18;
	public static final int MAX_B_MG_45 = 29;
	public static final int W_MAX_W_MG_45 = 32;
	public static final int W_MAX_G_MG_45 = 29;
	public static final int W_MAX_E_MG_45 = 23;
	public static final int W_MAX_B_MG_45 = 36;

	public static final int MAX_W_MG_55 = 27;
	public static final int MAX_G_MG_55 = 25;
	public static final int MAX_E_MG_55 = 20;
	public static final int MAX_B_MG_55 = 30;
	public static final int W_MAX_W_MG_55 = 34;
	public static final int W_MAX_G_MG_55 = 31;
	public static final int W_MAX_E_MG_55 = 25;
	public static final int W_MAX_B_MG_55 = 38;

	/**
	 * The last group repeats several values from the 55 group (MAX_W 27, MAX_G 25, MAX_B 30,
	 * W_MAX_B 38), so the sequences level off here and do not strictly increase.
	 */
	public static final int MAX_W_MG_65 = 27;
	public static final int MAX_G_MG_65 = 25;
	public static final int MAX_E_MG_65 = 21;
	public static final int MAX_B_MG_65 = 30;
	public static final int W_MAX_W_MG_65 = 35;
	public static final int W_MAX_G_MG_65 = 32;
	public static final int W_MAX_E_MG_65 = 26;
	public static final int W_MAX_B_MG_65 = 38;

	/**
	 * Three standalone int values. Nothing in this class combines them with each other or links
	 * them to the tables above.
	 */
	public static final int BLUE_COLOR = 195;
	public static final int RED_COLOR = 69;
	public static final int GREEN_COLOR = 192;

}
