package app.stage;

/**
 * Parallel tables share positions with SoundManager.soundIds, 78 entries each. A new sound must be
 * added at the same position in all three arrays, or resolve will pair a name with the wrong
 * resource and flag.
 */
public class SoundFileTable
{
	/** 0 gives sound type 1, anything else type 3. */
	public static final int[] loopFlags;
	public static final String[] fileNames;

	static {
		// Entries 0 through 27 are 0, as are 48, 49, 50 and 54. Every other entry is 1. Each
		// trailing comment names the soundIds entry at that position, which helps keep the tables
		// aligned.
		loopFlags = new int[] {
				0, // soundIds[0]	//xac_advanced_mstr
				0, // soundIds[1]	//xac_ending_01_shrt_mstr
				0, // soundIds[2]	//xac_ending_02_long_mstr
				0, // soundIds[3]	//xac_mode_mstr
				0, // soundIds[4]	//xac_random_mstr
				0, // soundIds[5]	//xac_results_mstr
				0, // soundIds[6]	//xac_select_mstr
				0, // soundIds[7]	//xac_sub_menu_mstr
				0, // soundIds[8]	//xac_title_mstr
				0, // soundIds[9]	//xac_tutorial_mstr
				0, // soundIds[10]	//xac_workout_mstr
				0, // soundIds[11]	//gher
				0, // soundIds[12]	//summ
				0, // soundIds[13]	//secr
				0, // soundIds[14]	//unit
				0, // soundIds[15]	//noma
				0, // soundIds[16]	//iyhr
				0, // soundIds[17]	//bril4
				0, // soundIds[18]	//keep3
				0, // soundIds[19]	//gher_s
				0, // soundIds[20]	//summ_s
				0, // soundIds[21]	//secr_s
				0, // soundIds[22]	//unit_s
				0, // soundIds[23]	//noma_s
				0, // soundIds[24]	//iyhr_s
				0, // soundIds[25]	//bril4_s
				0, // soundIds[26]	//keep3_s
				0, // soundIds[27]	//sd_konami
				1, // soundIds[28]	//banner_in
				1, // soundIds[29]	//count_1b
				1, // soundIds[30]	//count_2b
				1, // soundIds[31]	//count_3b
				1, // soundIds[32]	//count_nowb
				1, // soundIds[33]	//edt_clap
				1, // soundIds[34]	//edt_metro_1
				1, // soundIds[35]	//edt_metro_2
				1, // soundIds[36]	//edt_window
				1, // soundIds[37]	//end_door
				1, // soundIds[38]	//plate_spin3_st
				1, // soundIds[39]	//res_fade_rev
				1, // soundIds[40]	//res_point
				1, // soundIds[41]	//res_rank
				1, // soundIds[42]	//res_record
				1, // soundIds[43]	//result_menu_in
				1, // soundIds[44]	//slm_fade
				1, // soundIds[45]	//slm_op1
				1, // soundIds[46]	//slm_pl1
				1, // soundIds[47]	//slm_pl2
				0, // soundIds[48]	//stg_app02
				0, // soundIds[49]	//stg_app03
				0, // soundIds[50]	//stg_boo
				1, // soundIds[51]	//stg_chain
				1, // soundIds[52]	//stg_close01
				1, // soundIds[53]	//stg_damage02
				0, // soundIds[54]	//tut_ng
				1, // soundIds[55]	//x_click2
				1, // soundIds[56]	//x_difficulty_scroll
				1, // soundIds[57]	//x_frz_expln_soft
				1, // soundIds[58]	//x_main_scroll3
				1, // soundIds[59]	//x_menu_intro_st
				1, // soundIds[60]	//x_menu_outro2_st
				1, // soundIds[61]	//x_paint_effect_st
				1, // soundIds[62]	//x_quick_menu5
				1, // soundIds[63]	//x_slm_op2
				1, // soundIds[64]	//x_sys_can1
				1, // soundIds[65]	//x_sys_exit
				1, // soundIds[66]	//x_sys_ng1
				1, // soundIds[67]	//x_sys_ok1
				1, // soundIds[68]	//x_sys_ok2
				1, // soundIds[69]	//xac_full_combo2
				1, // soundIds[70]	//failure_01a
				1, // soundIds[71]	//ingame_gen_04a
				1, // soundIds[72]	//ingame_gen_12a
				1, // soundIds[73]	//stage_clear_b
				1, // soundIds[74]	//title_03a
				1, // soundIds[75]	//char_afro
				1, // soundIds[76]	//char_emi
				1, // soundIds[77]	//char_queenz
		};

		// resolve compares these names exactly, including the ".bin" suffix. If a name appears
		// twice, only its first position can ever be resolved.
		fileNames = new String[] {
				"xac_advanced_mstr.bin",
				"xac_ending_01_shrt_mstr.bin",
				"xac_ending_02_long_mstr.bin",
				"xac_mode_mstr.bin",
				"xac_random_mstr.bin",
				"xac_results_mstr.bin",
				"xac_select_mstr.bin",
				"xac_sub_menu_mstr.bin",
				"xac_title_mstr.bin",
				"xac_tutorial_mstr.bin",
				"xac_workout_mstr.bin",
				"gher.bin",
				"summ.bin",
				"secr.bin",
				"unit.bin",
				"noma.bin",
				"iyhr.bin",
				"bril4.bin",
				"keep3.bin",
				"gher_s.bin",
				"summ_s.bin",
				"secr_s.bin",
				"unit_s.bin",
				"noma_s.bin",
				"iyhr_s.bin",
				"bril4_s.bin",
				"keep3_s.bin",
				"sd_konami.bin",
				"banner_in.bin",

				"count_1b.bin",
				"count_2b.bin",
				"count_3b.bin",
				"count_nowb.bin",
				"edt_clap.bin",
				"edt_metro_1.bin",
				"edt_metro_2.bin",
				"edt_window.bin",
				"end_door.bin",
				"plate_spin3_st.bin",
				"res_fade_rev.bin",
				"res_point.bin",
				"res_rank.bin",
				"res_record.bin",
				"result_menu_in.bin",
				"slm_fade.bin",
				"slm_op1.bin",
				"slm_pl1.bin",
				"slm_pl2.bin",
				"stg_app02.bin",
				"stg_app03.bin",
				"stg_boo.bin",
				"stg_chain.bin",
				"stg_close01.bin",
				"stg_damage02.bin",
				"tut_ng.bin",
				"x_click2.bin",
				"x_difficulty_scroll.bin",
				"x_frz_expln_soft.bin",
				"x_main_scroll3.bin",
				"x_menu_intro_st.bin",
				"x_menu_outro2_st.bin",
				"x_paint_effect_st.bin",
				"x_quick_menu5.bin",
				"x_slm_op2.bin",
				"x_sys_can1.bin",
				"x_sys_exit.bin",
				"x_sys_ng1.bin",
				"x_sys_ok1.bin",
				"x_sys_ok2.bin",
				"xac_full_combo2.bin",
				"failure_01a.bin",
				"ingame_gen_04a.bin",
				"ingame_gen_12a.bin",
				"stage_clear_b.bin",
				"title_03a.bin",
				"char_afro.bin",
				"char_emi.bin",
				"char_queenz.bin",
		};
	}
}
