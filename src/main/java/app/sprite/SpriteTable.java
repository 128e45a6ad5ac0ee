/*
 * Maps SpriteUV enum constants to rectangles held in one static table and passes those rectangles
 * on to the renderer. getSpriteRect uses a constant's ordinal as the index into spriteRects, so
 * the array's order must follow the enum's declaration order. drawSprite builds on that lookup by
 * handing the rectangle's left, top, right and bottom fields to
 * SpriteRenderer.queueHalfSizeSprite. findSpriteType works the other way, from an integer code to
 * the constant whose index field holds it, using a copy of SpriteUV.values() that it fills on
 * first use. All state is static, so callers need no setup or call order.
 */
package app.sprite;

import java.util.HashMap;

import app.render.SpriteRenderer;

// 精灵表, 存储了一些精灵在纹理中的位置.
public class SpriteTable {
    // 精灵列表.
    public static Rect[] spriteRects = {
            new Rect(0, 0, 32, 32), new Rect(32, 0, 32, 32), new Rect(64, 0, 32, 32), new Rect(0, 0, 512, 512),
            new Rect(0, 0, 128, 128), new Rect(128, 0, 128, 128), new Rect(256, 0, 128, 128), new Rect(384, 0, 128, 128),
            new Rect(0, 128, 128, 128), new Rect(128, 128, 128, 128), new Rect(256, 128, 128, 128), new Rect(384, 128, 128, 128),
            new Rect(0, 256, 128, 128), new Rect(128, 256, 128, 128), new Rect(256, 256, 128, 128), new Rect(384, 256, 128, 128),
            new Rect(0, 384, 128, 128), new Rect(128, 384, 128, 128), new Rect(256, 384, 128, 128), new Rect(384, 384, 128, 128),
            new Rect(0, 512, 128, 128), new Rect(128, 512, 128, 128), new Rect(256, 512, 128, 128), new Rect(384, 512, 128, 128),
            new Rect(0, 640, 128, 128), new Rect(128, 640, 128, 128), new Rect(256, 640, 128, 128), new Rect(384, 640, 128, 128),
            new Rect(0, 768, 128, 128), new Rect(0, 67, 272, 91), new Rect(0, 158, 272, 91), new Rect(0, 250, 272, 91),
            new Rect(0, 0, 320, 480), new Rect(0, 0, 64, 64), new Rect(65, 0, 64, 64), new Rect(130, 0, 64, 64),
            new Rect(195, 0, 64, 64), new Rect(0, 65, 64, 64), new Rect(65, 65, 64, 64), new Rect(130, 65, 64, 64),
            new Rect(195, 65, 64, 64), new Rect(0, 130, 64, 64), new Rect(65, 130, 64, 64), new Rect(130, 130, 64, 64),
            new Rect(195, 130, 64, 64), new Rect(747, 405, 64, 64), new Rect(812, 405, 64, 64), new Rect(877, 405, 64, 64),
            new Rect(942, 405, 64, 64), new Rect(260, 0, 64, 64), new Rect(325, 0, 64, 64), new Rect(390, 0, 64, 64),
            new Rect(260, 65, 64, 64), new Rect(325, 65, 64, 64), new Rect(390, 65, 64, 64), new Rect(260, 130, 64, 64),
            new Rect(325, 130, 64, 64), new Rect(390, 130, 64, 64), new Rect(260, 195, 64, 64), new Rect(325, 195, 64, 64),
            new Rect(390, 195, 64, 64), new Rect(260, 260, 64, 64), new Rect(325, 260, 64, 64), new Rect(390, 260, 64, 64),
            new Rect(260, 325, 64, 64), new Rect(0, 195, 64, 64), new Rect(65, 195, 64, 64), new Rect(130, 195, 64, 64),
            new Rect(195, 195, 64, 64), new Rect(0, 260, 64, 64), new Rect(65, 260, 64, 64), new Rect(130, 260, 64, 64),
            new Rect(195, 260, 64, 64), new Rect(0, 325, 64, 64), new Rect(65, 325, 64, 64), new Rect(130, 325, 64, 64),
            new Rect(195, 325, 64, 64), new Rect(0, 390, 64, 64), new Rect(65, 390, 64, 64), new Rect(130, 390, 64, 64),
            new Rect(195, 390, 64, 64), new Rect(0, 0, 64, 405), new Rect(65, 0, 64, 405), new Rect(130, 0, 64, 405),
            new Rect(195, 0, 64, 405), new Rect(-130, 325, 64, 64), new Rect(-65, 325, 64, 64), new Rect(-195, 390, 64, 64),
            new Rect(-130, 390, 64, 64), new Rect(260, 0, 64, 405), new Rect(325, 0, 64, 405), new Rect(390, 0, 64, 405),
            new Rect(455, 0, 64, 405), new Rect(0, 405, 72, 72), new Rect(73, 405, 72, 72), new Rect(146, 405, 72, 72),
            new Rect(219, 405, 72, 72), new Rect(292, 405, 64, 64), new Rect(260, 0, 64, 64), new Rect(325, 64, 64, -64),
            new Rect(325, 0, 64, 64), new Rect(324, 0, -64, 64), new Rect(260, 65, 64, 64), new Rect(325, 129, 64, -64),
            new Rect(325, 65, 64, 64), new Rect(324, 65, -64, 64), new Rect(260, 195, 64, 64), new Rect(325, 259, 64, -64),
            new Rect(325, 195, 64, 64), new Rect(324, 195, -64, 64), new Rect(260, 260, 64, 64), new Rect(325, 324, 64, -64),
            new Rect(325, 260, 64, 64), new Rect(324, 260, -64, 64), new Rect(260, 325, 64, 64), new Rect(325, 389, 64, -64),
            new Rect(325, 325, 64, 64), new Rect(324, 325, -64, 64), new Rect(0, 402, 64, 64), new Rect(65, 466, 64, -64),
            new Rect(65, 402, 64, 64), new Rect(64, 402, -64, 64), new Rect(260, 130, 64, 64), new Rect(325, 194, 64, -64),
            new Rect(325, 130, 64, 64), new Rect(324, 130, -64, 64), new Rect(130, 402, 64, 64), new Rect(195, 466, 64, -64),
            new Rect(195, 402, 64, 64), new Rect(194, 402, -64, 64), new Rect(0, 0, 64, 200), new Rect(65, 0, 64, 200),
            new Rect(130, 0, 64, 200), new Rect(195, 0, 64, 200), new Rect(260, 390, 64, 64), new Rect(325, 454, 64, -64),
            new Rect(325, 390, 64, 64), new Rect(324, 390, -64, 64), new Rect(0, 201, 64, 200), new Rect(65, 201, 64, 200),
            new Rect(130, 201, 64, 200), new Rect(195, 201, 64, 200), new Rect(390, 0, 72, 72), new Rect(390, 145, 72, -72),
            new Rect(390, 73, 72, 72), new Rect(462, 0, -72, 72), new Rect(390, 146, 64, 64), new Rect(0, 0, 64, 64),
            new Rect(65, 0, 64, 64), new Rect(130, 0, 64, 64), new Rect(0, 65, 64, 64), new Rect(65, 65, 64, 64),
            new Rect(130, 65, 64, 64), new Rect(0, 130, 64, 64), new Rect(65, 130, 64, 64), new Rect(0, 0, 115, 91),
            new Rect(238, 87, -122, -87), new Rect(116, 0, 122, 87), new Rect(115, 91, -115, -91), new Rect(0, 92, 115, 91),
            new Rect(238, 175, -122, -87), new Rect(116, 88, 122, 87), new Rect(115, 183, -115, -91), new Rect(0, 164, 318, 24),
            new Rect(0, 91, 273, 16), new Rect(0, 240, 512, 16), new Rect(0, 223, 512, 16), new Rect(0, 189, 512, 16),
            new Rect(0, 206, 512, 16), new Rect(420, 128, 92, 20), new Rect(0, 0, 199, 34), new Rect(200, 0, 200, 34),
            new Rect(131, 35, 161, 34), new Rect(0, 35, 130, 34), new Rect(293, 35, 98, 32), new Rect(401, 0, 106, 32),
            new Rect(381, 68, 58, 32), new Rect(440, 65, 72, 32), new Rect(316, 68, 64, 32), new Rect(392, 35, 96, 29),
            new Rect(0, 70, 150, 20), new Rect(151, 70, 150, 20), new Rect(321, 101, 191, 26), new Rect(338, 150, 174, 38),
            new Rect(0, 139, 318, 24), new Rect(0, 0, 40, 48), new Rect(41, 0, 40, 48),
            new Rect(82, 0, 40, 48), new Rect(123, 0, 40, 48), new Rect(164, 0, 40, 48), new Rect(0, 49, 40, 48),
            new Rect(41, 49, 40, 48), new Rect(82, 49, 40, 48), new Rect(123, 49, 40, 48), new Rect(164, 49, 40, 48),
            new Rect(0, 98, 16, 12), new Rect(17, 98, 16, 12), new Rect(34, 98, 16, 12), new Rect(51, 98, 16, 12),
            new Rect(68, 98, 16, 12), new Rect(85, 98, 16, 12), new Rect(102, 98, 16, 12), new Rect(119, 98, 16, 12),
            new Rect(136, 98, 16, 12), new Rect(153, 98, 16, 12), new Rect(170, 98, 16, 12), new Rect(0, 126, 56, 12),
            new Rect(57, 126, 24, 12), new Rect(82, 126, 28, 12), new Rect(111, 126, 24, 12), new Rect(136, 126, 24, 12),
            new Rect(161, 126, 36, 12), new Rect(198, 126, 4, 12), new Rect(201, 113, 4, 12), new Rect(203, 126, 12, 12),
            new Rect(17, 111, 16, 14), new Rect(34, 111, 16, 14), new Rect(51, 111, 16, 14), new Rect(68, 111, 16, 14),
            new Rect(85, 111, 16, 14), new Rect(102, 111, 16, 14), new Rect(119, 111, 16, 14), new Rect(136, 111, 16, 14),
            new Rect(153, 111, 16, 14), new Rect(170, 111, 16, 14), new Rect(0, 111, 16, 14), new Rect(188, 111, 4, 14),
            new Rect(196, 111, 4, 14), new Rect(174, 197, 82, 10), new Rect(192, 219, 52, 10), new Rect(170, 208, 86, 10),
            new Rect(192, 230, 64, 10), new Rect(182, 186, 74, 10), new Rect(21, 159, 20, 16), new Rect(42, 159, 20, 16),
            new Rect(63, 159, 20, 16), new Rect(84, 159, 20, 16), new Rect(105, 159, 20, 16), new Rect(126, 159, 20, 16),
            new Rect(0, 176, 20, 16), new Rect(21, 176, 20, 16), new Rect(42, 176, 20, 16), new Rect(63, 176, 20, 16),
            new Rect(0, 159, 20, 16), new Rect(224, 0, 18, 42), new Rect(205, 43, 18, 42), new Rect(224, 43, 18, 42),
            new Rect(216, 86, 18, 42), new Rect(235, 86, 18, 42), new Rect(216, 129, 18, 42), new Rect(235, 129, 18, 42),
            new Rect(159, 139, 18, 42), new Rect(178, 139, 18, 42), new Rect(197, 139, 18, 42), new Rect(205, 0, 18, 42),
            new Rect(13, 139, 12, 19), new Rect(26, 139, 12, 19), new Rect(39, 139, 12, 19), new Rect(52, 139, 12, 19),
            new Rect(65, 139, 12, 19), new Rect(78, 139, 12, 19), new Rect(91, 139, 12, 19), new Rect(104, 139, 12, 19),
            new Rect(117, 139, 12, 19), new Rect(130, 139, 12, 19), new Rect(0, 139, 12, 19), new Rect(14, 266, 12, 13),
            new Rect(28, 266, 12, 13), new Rect(42, 266, 12, 13), new Rect(56, 266, 12, 13), new Rect(70, 266, 12, 13),
            new Rect(84, 266, 12, 13), new Rect(98, 266, 12, 13), new Rect(112, 266, 12, 13), new Rect(126, 266, 12, 13),
            new Rect(140, 266, 12, 13), new Rect(0, 266, 12, 13), new Rect(154, 266, 12, 13), new Rect(91, 190, 9, 14),
            new Rect(101, 190, 9, 14), new Rect(111, 190, 9, 14), new Rect(121, 190, 9, 14), new Rect(131, 190, 9, 14),
            new Rect(141, 190, 9, 14), new Rect(151, 184, 9, 14), new Rect(149, 169, 9, 14), new Rect(147, 154, 9, 14),
            new Rect(143, 139, 9, 14), new Rect(161, 184, 3, 14), new Rect(153, 139, 5, 14), new Rect(27, 207, 14, 18),
            new Rect(0, 207, 26, 33), new Rect(106, 226, 74, 14), new Rect(27, 226, 78, 14), new Rect(170, 241, 75, 14),
            new Rect(0, 241, 75, 14), new Rect(76, 241, 93, 14), new Rect(82, 207, 39, 13), new Rect(42, 207, 39, 13),
            new Rect(8, 256, 7, 8), new Rect(16, 256, 7, 8), new Rect(24, 256, 7, 8), new Rect(32, 256, 7, 8),
            new Rect(40, 256, 7, 8), new Rect(48, 256, 7, 8), new Rect(56, 256, 7, 8), new Rect(64, 256, 7, 8),
            new Rect(72, 256, 7, 8), new Rect(80, 256, 7, 8), new Rect(0, 256, 7, 8), new Rect(148, 217, 10, 8),
            new Rect(159, 217, 10, 8), new Rect(245, 219, 10, 8), new Rect(137, 217, 10, 8), new Rect(163, 199, 10, 8),
            new Rect(246, 241, 10, 8), new Rect(171, 182, 10, 8), new Rect(181, 219, 10, 8), new Rect(181, 228, 10, 8),
            new Rect(205, 86, 10, 8), new Rect(203, 104, 10, 8), new Rect(205, 95, 10, 8), new Rect(208, 95, 10, 8),
            new Rect(216, 172, 40, 10), new Rect(135, 205, 26, 10), new Rect(206, 113, 9, 12), new Rect(0, 0, 320, 24),
            new Rect(0, 25, 320, 24), new Rect(0, 49, 254, 90), new Rect(242, 136, 19, 66), new Rect(0, 49, 320, 56),
            new Rect(262, 106, 56, 18), new Rect(293, 144, 30, 18), new Rect(262, 125, 56, 18), new Rect(262, 144, 30, 18),
            new Rect(0, 193, 211, 31), new Rect(0, 225, 211, 31), new Rect(0, 257, 211, 31), new Rect(0, 289, 211, 31),
            new Rect(0, 321, 211, 31), new Rect(0, 353, 211, 31), new Rect(0, 385, 211, 31), new Rect(0, 417, 211, 31),
            new Rect(0, 449, 211, 31), new Rect(0, 481, 211, 31), new Rect(212, 481, 211, 31), new Rect(212, 449, 211, 31),
            new Rect(212, 249, 142, 24), new Rect(212, 274, 142, 24), new Rect(212, 299, 142, 24), new Rect(212, 324, 142, 24),
            new Rect(212, 349, 142, 24), new Rect(212, 374, 142, 24), new Rect(212, 399, 142, 24), new Rect(212, 424, 142, 24),
            new Rect(321, 0, 170, 56), new Rect(321, 57, 84, 19), new Rect(321, 77, 84, 19), new Rect(321, 97, 69, 29),
            new Rect(324, 127, 27, 27), new Rect(406, 98, 48, 40), new Rect(406, 57, 100, 40), new Rect(0, 0, 160, 240),
            new Rect(161, 0, 160, 240), new Rect(0, 38, 314, 37), new Rect(0, 0, 314, 37), new Rect(0, 76, 298, 96),
            new Rect(0, 173, 298, 96), new Rect(354, 81, 42, 40), new Rect(315, 0, 88, 80), new Rect(404, 0, 94, 92),
            new Rect(397, 93, 20, 20), new Rect(299, 81, 54, 46), new Rect(0, 301, 52, 61), new Rect(0, 270, 320, 30),
            new Rect(0, 110, 127, 113), new Rect(128, 110, 116, 104), new Rect(0, 0, 306, 43), new Rect(263, 44, 210, 32),
            new Rect(245, 142, 210, 32), new Rect(245, 175, 210, 32), new Rect(263, 77, 210, 32), new Rect(0, 77, 262, 32),
            new Rect(0, 44, 262, 32), new Rect(0, 224, 298, 32), new Rect(245, 110, 260, 31), new Rect(321, 0, 320, 226),
            new Rect(0, 0, 320, 240), new Rect(642, 0, 320, 173), new Rect(321, 227, 320, 24), new Rect(642, 174, 320, 24),
            new Rect(642, 200, 320, 30), new Rect(642, 234, 302, 2), new Rect(321, 253, 14, 16), new Rect(337, 253, 14, 16),
            new Rect(351, 253, 14, 16), new Rect(367, 253, 14, 16), new Rect(0, 93, 145, 16), new Rect(0, 110, 130, 76),
            new Rect(0, 205, 97, 4), new Rect(0, 187, 243, 17), new Rect(0, 0, 206, 17), new Rect(0, 72, 178, 20),
            new Rect(0, 210, 11, 30), new Rect(12, 210, 11, 30), new Rect(29, 210, 68, 17), new Rect(362, 0, 150, 100),
            new Rect(0, 18, 109, 17), new Rect(0, 54, 114, 17), new Rect(0, 36, 134, 17), new Rect(110, 18, 81, 17),
            new Rect(192, 124, 320, 132), new Rect(207, 0, 136, 123), new Rect(0, 0, 98, 76), new Rect(99, 0, 98, 76),
            new Rect(99, 77, 98, 76), new Rect(99, 154, 98, 76), new Rect(198, 0, 98, 76), new Rect(0, 77, 98, 76),
            new Rect(0, 154, 98, 76), new Rect(0, 231, 32, 24), new Rect(33, 231, 32, 24), new Rect(66, 231, 32, 24),
            new Rect(99, 231, 32, 24), new Rect(132, 231, 32, 24), new Rect(165, 231, 32, 24), new Rect(198, 231, 32, 24),
            new Rect(198, 77, 22, 16), new Rect(221, 77, 22, 16), new Rect(198, 94, 22, 16),
            new Rect(221, 94, 22, 16), new Rect(198, 111, 22, 16), new Rect(221, 111, 22, 16), new Rect(198, 128, 22, 16),
            new Rect(244, 77, 60, 48), new Rect(358, 0, 60, 48), new Rect(297, 0, 60, 48), new Rect(427, 49, 60, 48),
            new Rect(419, 0, 60, 48), new Rect(305, 49, 60, 48), new Rect(366, 49, 60, 48), new Rect(0, 0, 291, 116),
            new Rect(356, 262, 156, 30), new Rect(331, 293, 181, 31), new Rect(391, 233, 121, 35), new Rect(391, 267, 121, 31),
            new Rect(338, 300, 174, 35), new Rect(358, 337, 154, 26), new Rect(367, 0, 145, 31), new Rect(356, 32, 156, 30),
            new Rect(331, 63, 181, 31), new Rect(391, 64, 121, 35), new Rect(391, 102, 121, 31), new Rect(338, 133, 174, 35),
            new Rect(356, 170, 156, 26), new Rect(0, 119, 312, 70), new Rect(0, 190, 313, 322), new Rect(297, 0, 25, 22),
            new Rect(323, 0, 25, 22), new Rect(297, 23, 13, 16), new Rect(311, 23, 13, 16), new Rect(297, 68, 13, 16),
            new Rect(311, 68, 13, 16), new Rect(357, 456, 155, 35), new Rect(357, 226, 155, 35), new Rect(345, 95, 22, 25),
            new Rect(368, 95, 22, 25), new Rect(297, 40, 16, 13), new Rect(314, 40, 16, 13), new Rect(314, 54, 16, 13),
            new Rect(297, 54, 16, 13), new Rect(0, 0, 96, 68), new Rect(97, 276, 96, 68), new Rect(194, 69, 96, 68),
            new Rect(0, 276, 96, 68), new Rect(194, 276, 96, 68), new Rect(97, 69, 96, 68), new Rect(0, 69, 96, 68),
            new Rect(194, 0, 96, 68), new Rect(0, 414, 96, 68), new Rect(0, 207, 96, 68), new Rect(97, 207, 96, 68),
            new Rect(0, 138, 96, 68), new Rect(97, 0, 96, 68), new Rect(97, 138, 96, 68), new Rect(194, 138, 96, 68),
            new Rect(291, 276, 96, 68), new Rect(97, 0, 96, 68), new Rect(291, 138, 96, 68), new Rect(291, 207, 96, 68),
            new Rect(194, 207, 96, 68), new Rect(388, 237, 96, 68), new Rect(291, 0, 96, 68), new Rect(291, 69, 96, 68),
            new Rect(388, 0, 118, 88), new Rect(388, 89, 118, 88), new Rect(150, 396, 129, 48),
            new Rect(97, 345, 320, 50), new Rect(388, 178, 103, 58), new Rect(97, 449, 52, 52),
            new Rect(97, 396, 52, 52), new Rect(150, 445, 47, 41), new Rect(198, 445, 47, 41),
            new Rect(422, 306, 41, 39), new Rect(388, 306, 33, 28), new Rect(464, 306, 13, 13),
            new Rect(0, 0, 248, 322), new Rect(404, 638, 182, 298), new Rect(249, 0, 236, 337), new Rect(0, 323, 255, 306),
            new Rect(199, 638, 204, 325), new Rect(0, 634, 198, 311), new Rect(0, 323, 219, 310),
            new Rect(752, 317, 218, 297), new Rect(220, 338, 279, 299), new Rect(249, 0, 279, 316),
            new Rect(500, 317, 251, 309), new Rect(780, 615, 206, 311), new Rect(587, 627, 192, 309),
            new Rect(280, 0, 227, 231), new Rect(0, 0, 279, 307), new Rect(0, 603, 280, 294), new Rect(0, 308, 275, 294),
            new Rect(0, 0, 320, 173), new Rect(321, 0, 160, 76), new Rect(0, 174, 217, 38), new Rect(0, 213, 149, 17),
            new Rect(0, 231, 149, 17), new Rect(150, 213, 6, 23), new Rect(157, 213, 6, 23), new Rect(164, 213, 6, 23),
            new Rect(171, 213, 6, 23), new Rect(321, 132, 138, 100), new Rect(321, 233, 116, 11), new Rect(460, 132, 6, 19),
            new Rect(218, 174, 102, 37), new Rect(0, 249, 320, 2), new Rect(321, 77, 39, 32), new Rect(0, 43, 163, 46),
            new Rect(164, 76, 80, 16), new Rect(0, 0, 160, 42), new Rect(164, 60, 80, 16), new Rect(0, 122, 140, 25),
            new Rect(0, 148, 140, 25), new Rect(0, 174, 128, 15), new Rect(164, 0, 64, 11), new Rect(164, 12, 64, 11),
            new Rect(164, 24, 64, 11), new Rect(164, 36, 64, 11), new Rect(164, 48, 64, 11),
            new Rect(0, 90, 138, 31), new Rect(0, 0, 237, 92), new Rect(0, 93, 47, 76), new Rect(48, 93, 47, 76),
            new Rect(96, 93, 47, 76), new Rect(144, 93, 47, 76), new Rect(192, 93, 47, 76), new Rect(0, 170, 47, 76),
            new Rect(48, 170, 47, 76), new Rect(96, 170, 47, 76), new Rect(144, 170, 47, 76), new Rect(192, 170, 47, 76),
            new Rect(0, 0, 120, 13), new Rect(0, 14, 120, 13), new Rect(0, 28, 120, 13), new Rect(0, 42, 120, 13),
            new Rect(0, 56, 124, 13), new Rect(0, 70, 120, 13), new Rect(0, 84, 120, 13), new Rect(0, 98, 120, 13),
            new Rect(0, 112, 120, 13), new Rect(0, 126, 120, 13), new Rect(0, 140, 120, 13), new Rect(0, 154, 120, 13),
            new Rect(0, 168, 120, 13), new Rect(0, 182, 120, 13), new Rect(0, 196, 120, 13),
            new Rect(0, 210, 120, 13), new Rect(0, 224, 120, 13), new Rect(0, 238, 120, 13), new Rect(121, 0, 120, 13),
            new Rect(121, 14, 120, 13), new Rect(121, 28, 120, 13), new Rect(145, 132, 194, 21),
            new Rect(145, 154, 194, 21), new Rect(145, 176, 194, 21), new Rect(145, 198, 194, 21),
            new Rect(340, 129, 157, 18), new Rect(340, 149, 157, 18), new Rect(340, 168, 157, 18),
            new Rect(340, 187, 157, 18), new Rect(0, 0, 320, 131), new Rect(487, 0, 22, 26), new Rect(487, 54, 22, 26),
            new Rect(487, 27, 22, 26), new Rect(487, 81, 22, 26), new Rect(347, 207, 85, 10),
            new Rect(366, 218, 22, 14), new Rect(389, 218, 22, 14), new Rect(412, 218, 22, 14),
            new Rect(366, 233, 22, 14), new Rect(389, 233, 22, 14), new Rect(412, 233, 22, 14),
            new Rect(0, 0, 342, 72), new Rect(0, 146, 342, 72), new Rect(0, 73, 342, 72), new Rect(0, 0, 203, 42),
            new Rect(204, 0, 203, 42), new Rect(0, 43, 203, 42), new Rect(204, 43, 203, 42), new Rect(0, 86, 203, 42),
            new Rect(204, 86, 203, 42), new Rect(0, 129, 203, 42), new Rect(204, 129, 203, 42),
            new Rect(204, 172, 203, 42), new Rect(0, 172, 203, 42), new Rect(171, 215, 166, 20),
            new Rect(171, 236, 166, 20), new Rect(0, 215, 170, 37), new Rect(0, 269, 170, 14),
            new Rect(0, 253, 123, 7), new Rect(0, 261, 316, 7),
            new Rect(338, 215, 123, 17), new Rect(338, 233, 123, 17)
            , new Rect(124, 491, 123, 17),new Rect(338, 251, 123, 17),
            new Rect(338, 269, 123, 17), new Rect(0, 491, 123, 17),
            new Rect(0, 398, 302, 30), new Rect(0, 460, 169, 30), new Rect(0, 429,302, 30)
            , new Rect(170, 460, 169, 30), new Rect(443, 300, 13, 16), new Rect(443, 317, 13, 16),
            new Rect(457, 300, 13, 16), new Rect(457, 317, 13, 16),new Rect(0, 284,320, 113),
            new Rect(340,414,19,90),new Rect(360,414,141,90),
            new Rect(321,319,121,18),new Rect(321,357,121,18),
            new Rect(321,433,121,18),new Rect(321,395,121,18),
            new Rect(321,300,121,18),new Rect(321,338,121,18),
            new Rect(321,376,121,18),new Rect(321,414,121,18),
            new Rect(341,486,113,25),new Rect(340,452,118,32),new Rect(506,404,2,2),new Rect(507,407,2,104),


            new Rect(0, 0, 266, 92), new Rect(17, 349, 263, 36), new Rect(0, 93, 283, 58),
            new Rect(17, 238, 286, 36), new Rect(98, 152, 155, 50), new Rect(17, 275, 286, 36),
            new Rect(17, 312, 286, 36), new Rect(387, 0, 125, 278), new Rect(0, 168, 97, 15),
            new Rect(0, 216, 97, 15), new Rect(0, 152, 97, 15), new Rect(0, 200, 97, 15),
            new Rect(0, 184, 97, 15), new Rect(335, 128, 16, 292), new Rect(285, 80, 7, 38),
            new Rect(352, 280, 160, 140), new Rect(267, 80, 5, 12), new Rect(273, 80, 5, 12),
            new Rect(279, 80, 5, 12), new Rect(98, 203, 160, 34), new Rect(267, 56, 26, 23),
            new Rect(294, 56, 26, 23), new Rect(267, 0, 24, 55), new Rect(292, 0, 24, 55),
            new Rect(17, 386, 109, 94), new Rect(259, 200, 50, 37), new Rect(293, 80, 9, 35),
            new Rect(317, 0, 49, 18), new Rect(317, 19, 22, 25), new Rect(340, 19, 22, 25),
            new Rect(0, 0, 214, 113), new Rect(0, 227, 206, 29), new Rect(0, 114, 214, 113),
            new Rect(0, 257, 206, 29), new Rect(0, 399, 168, 9), new Rect(0, 409, 168, 9),
            new Rect(0, 287, 212, 111), new Rect(477, 270, 21, 19), new Rect(169, 399, 237, 108),
            new Rect(213, 270, 263, 42), new Rect(389, 337, 47, 42), new Rect(341, 337, 47, 42),
            new Rect(407, 380, 47, 42), new Rect(437, 337, 47, 42), new Rect(215, 0, 288, 269),
            new Rect(0, 419, 161, 23), new Rect(0, 443, 161, 23), new Rect(0, 467, 161, 23),
            new Rect(341, 313, 161, 23), new Rect(477, 290, 17, 3), new Rect(477, 294, 17, 3),
            new Rect(477, 298, 17, 3), new Rect(477, 302, 17, 3), new Rect(477, 306, 17, 3),
            new Rect(495, 290, 17, 3), new Rect(495, 294, 17, 3), new Rect(495, 298, 17, 3),
            new Rect(495, 302, 17, 3), new Rect(485, 337, 17, 3), new Rect(485, 341, 17, 3),
            new Rect(485, 345, 17, 3), new Rect(0, 154, 297, 102), new Rect(0, 0, 78, 76),
            new Rect(79, 0, 78, 76), new Rect(158, 0, 78, 76), new Rect(237, 0, 78, 76),
            new Rect(316, 0, 78, 76), new Rect(0, 77, 78, 76), new Rect(79, 77, 78, 76),
            new Rect(158, 77, 78, 76), new Rect(237, 77, 78, 76), new Rect(316, 77, 78, 76),
            new Rect(395, 0, 105, 110), new Rect(0, 0, 196, 61), new Rect(198, 0, 196, 61),
            new Rect(0, 63, 196, 61), new Rect(198, 63, 196, 61), new Rect(0, 126, 196, 61),
            new Rect(198, 126, 196, 61), new Rect(0, 189, 196, 61), new Rect(198, 189, 196, 61),
            new Rect(198, 252, 196, 61), new Rect(0, 252, 196, 61), new Rect(0, 315, 196, 61),
            new Rect(0, 378, 196, 61), new Rect(0, 441, 196, 61), new Rect(198, 315, 196, 61),
            new Rect(198, 378, 196, 61), new Rect(198, 441, 196, 61), new Rect(396, 0, 196, 61),
            new Rect(396, 63, 196, 61), new Rect(396, 126, 196, 61), new Rect(396, 189, 196, 61),
            new Rect(396, 252, 196, 61), new Rect(396, 315, 196, 61), new Rect(396, 378, 196, 61),
            new Rect(396, 441, 196, 61), new Rect(594, 0, 196, 61), new Rect(594, 63, 196, 61),
            new Rect(594, 126, 196, 61), new Rect(594, 189, 196, 61), new Rect(0, 0, 134, 22),
            new Rect(135, 0, 134, 22), new Rect(270, 0, 134, 22), new Rect(0, 23, 134, 22),
            new Rect(135, 23, 134, 22), new Rect(270, 23, 134, 22), new Rect(0, 46, 134, 22),
            new Rect(135, 46, 134, 22), new Rect(270, 46, 134, 22), new Rect(0, 69, 134, 22),
            new Rect(135, 69, 134, 22), new Rect(270, 69, 134, 22), new Rect(0, 92, 134, 22),
            new Rect(135, 92, 134, 22), new Rect(270, 92, 134, 22), new Rect(0, 115, 134, 22),
            new Rect(135, 115, 134, 22), new Rect(270, 115, 134, 22), new Rect(0, 161, 160, 22),
            new Rect(0, 184, 160, 22), new Rect(0, 138, 320, 22), new Rect(0, 207, 160, 30),
            new Rect(161, 161, 306, 76), new Rect(321, 138, 14, 16), new Rect(336, 138, 14, 16),
            new Rect(351, 138, 14, 16), new Rect(366, 138, 14, 16), new Rect(0, 0, 192, 26),
            new Rect(0, 0, 192, 15), new Rect(0, 0, 297, 38),new Rect(0, 39, 298, 34),new Rect(0, 84, 242, 35),
            new Rect(0, 130, 274, 35),new Rect(0, 185, 194, 54),
            new Rect(0, 240, 204, 54),new Rect(0, 295, 304, 54),new Rect(0, 350, 272, 26),new Rect(0, 377, 306, 82),



            new Rect(299, 0, 80, 95), new Rect(299, 96, 80, 95),new Rect(380, 0, 77, 88),
            new Rect(380, 89, 76, 109),new Rect(458, 0, 48, 60),new Rect(458, 61, 48, 60),

            new Rect(0, 0, 297, 38),new Rect(0, 433, 318, 34),new Rect(0, 39, 290, 48),
            new Rect(261, 96, 232, 50),new Rect(0, 88, 260, 64),
            new Rect(0, 153, 288, 50),new Rect(0, 204, 266, 90),new Rect(0, 295, 264, 69),
            new Rect(0, 364, 306, 68),new Rect(318, 0, 80, 95), new Rect(400, 0, 80, 95),
            new Rect(290, 174, 77, 88),new Rect(368, 174, 76, 109),
            new Rect(445, 235, 48, 60),new Rect(445, 174, 48, 60),
            new Rect(0, 22, 127, 62), new Rect(0, 111, 120, 20),
            new Rect(174, 44, 81, 16), new Rect(174, 61, 81, 16),new Rect(174, 78, 81, 16),new Rect(174, 95, 81, 16),
            new Rect(0, 85, 162, 25),new Rect(121, 113, 69, 22), new Rect(0, 136, 51, 76),
            new Rect(52, 136, 51, 76), new Rect(104, 136, 51, 76), new Rect(0, 0, 206, 10),
            new Rect(0, 11, 206, 10), new Rect(163, 120, 162, 29), new Rect(0, 0, 162, 29),
            new Rect(0, 30, 162, 29), new Rect(0, 60, 162, 29), new Rect(0, 90, 162, 29),
            new Rect(0, 120, 162, 29), new Rect(0, 150, 162, 29), new Rect(0, 180, 162, 29),
            new Rect(163, 0, 162, 29), new Rect(163, 30, 162, 29), new Rect(163, 60, 162, 29),
            new Rect(163, 90, 162, 29), new Rect(0, 0, 230, 102), new Rect(231, 0, 230, 102),
            new Rect(0, 103, 230, 102), new Rect(231, 103, 230, 102), new Rect(0, 206, 230, 102),
            new Rect(231, 206, 230, 102), new Rect(0, 309, 230, 102), new Rect(231, 309, 230, 102),
            new Rect(0, 412, 145, 31), new Rect(0, 0, 320, 480), new Rect(0, 0, 230, 102),
            new Rect(0, 103, 230, 102), new Rect(0, 206, 230, 18), new Rect(0, 0, 320, 30),
            new Rect(0, 31, 320, 30), new Rect(0, 62, 320, 34), new Rect(0, 97, 320, 30),
            new Rect(0, 0, 245, 25), new Rect(355, 50, 157, 18), new Rect(355, 69, 157, 18),
            new Rect(355, 88, 157, 18), new Rect(355, 107, 157, 18), new Rect(0, 0, 60, 48),
            new Rect(61, 0, 60, 48), new Rect(122, 0, 60, 48), new Rect(183, 0, 60, 48),
            new Rect(244, 0, 60, 48), new Rect(305, 0, 60, 48), new Rect(366, 0, 60, 48),
            new Rect(427, 0, 32, 24), new Rect(460, 0, 32, 24), new Rect(427, 25, 32, 24),
            new Rect(460, 25, 32, 24), new Rect(289, 69, 32, 24), new Rect(322, 69, 32, 24),
            new Rect(322, 94, 32, 24), new Rect(0, 49, 18, 42), new Rect(19, 49, 18, 42),
            new Rect(38, 49, 18, 42), new Rect(57, 49, 18, 42), new Rect(76, 49, 18, 42),
            new Rect(95, 49, 18, 42), new Rect(114, 49, 18, 42), new Rect(133, 49, 18, 42),
            new Rect(152, 49, 18, 42), new Rect(171, 49, 18, 42), new Rect(217, 49, 12, 19),
            new Rect(230, 49, 12, 19), new Rect(243, 49, 12, 19), new Rect(256, 49, 12, 19),
            new Rect(269, 49, 12, 19), new Rect(282, 49, 12, 19), new Rect(295, 49, 12, 19),
            new Rect(308, 49, 12, 19), new Rect(321, 49, 12, 19), new Rect(334, 49, 12, 19),
            new Rect(190, 49, 26, 33), new Rect(217, 69, 5, 14), new Rect(0, 92, 145, 13),
            new Rect(0, 106, 145, 13), new Rect(0, 0, 298, 322), new Rect(299, 0, 298, 322),new Rect(598, 0, 298, 322),
            new Rect(101, 101, 310, 310), new Rect(101, 101, 310, 310),
            new Rect(101, 101, 310, 310), new Rect(101, 101, 310, 310),
            new Rect(101, 101, 310, 310),
            new Rect(261, 0, 223, 47), new Rect(0, 0, 260, 65), new Rect(0, 0, 320, 480), new Rect(0, 130, 272, 91),
            new Rect(0, 222, 272, 91), new Rect(0, 314, 272, 91), new Rect(0, 66, 217, 63),
            new Rect(261, 48, 222, 69), new Rect(0, 0, 8, 8), new Rect(16, 0, 8, 8), new Rect(0, 16, 8, 8),
            new Rect(16, 16, 8, 8), new Rect(8, 0, 8, 8), new Rect(8, 16, 8, 8), new Rect(0, 8, 8, 8),
            new Rect(16, 8, 8, 8), new Rect(8, 8, 8, 8), new Rect(0, 0, 61, 44), new Rect(62, 0, 61, 44),
            new Rect(0, 0, 196, 61), new Rect(0, 63, 196, 61), new Rect(0, 126, 196, 61), new Rect(0, 189, 196, 61),
            new Rect(0, 252, 196, 61), new Rect(0, 315, 196, 61), new Rect(0, 378, 196, 61), new Rect(0, 441, 196, 61),
            new Rect(198, 0, 196, 61), new Rect(198, 63, 196, 61), new Rect(198, 126, 196, 61),
            new Rect(198, 189, 196, 61), new Rect(0, 0, 180, 17), new Rect(0, 18, 180, 17),
            new Rect(0, 36, 180, 17), new Rect(0, 54, 180, 17), new Rect(0, 72, 180, 17), new Rect(0, 90, 180, 17),
            new Rect(0, 108, 180, 17), new Rect(0, 126, 180, 17), new Rect(0, 144, 180, 17),
            new Rect(0, 162, 180, 17), new Rect(0, 180, 180, 17), new Rect(0, 198, 180, 17),
            new Rect(0, 216, 76, 8), new Rect(0, 225, 76, 8), new Rect(0, 0, 203, 147), new Rect(0, 148, 203, 147),
            new Rect(0, 296, 203, 147), new Rect(204, 0, 203, 147), new Rect(204, 148, 203, 147),
            new Rect(204, 296, 203, 147), new Rect(0, 0, 203, 147), new Rect(0, 148, 194, 21),
            new Rect(0, 170, 157, 18), new Rect(0, 189, 157, 18),new Rect(0, 0, 298, 322), new Rect(0, 0, 320, 140), new Rect(0, 141, 320, 38),
            new Rect(0, 0, 320, 480), new Rect(0, 0, 256, 62), new Rect(0, 63, 256, 62), new Rect(0, 126, 256, 62),
            new Rect(0, 189, 122, 62), new Rect(0, 189, 110, 62), new Rect(0, 189, 256, 62), new Rect(0, 38, 314, 37),
            new Rect(0, 0, 314, 37), new Rect(0, 76, 298, 96), new Rect(0, 170, 298, 96), new Rect(354, 81, 42, 40),
            new Rect(315, 0, 88, 80), new Rect(404, 0, 94, 92), new Rect(397, 93, 20, 20), new Rect(299, 81, 54, 46),
            new Rect(0, 301, 52, 60), new Rect(0, 269, 320, 30), new Rect(193, 262, 318, 24), new Rect(499, 495, 1, 16),
            new Rect(0, 461, 273, 16), new Rect(0, 478, 273, 16), new Rect(0, 495, 273, 16), new Rect(0, 444, 273, 16),
            new Rect(343, 138, 92, 20), new Rect(249, 460, 200, 34), new Rect(311, 427, 200, 34),
            new Rect(297, 392, 161, 34), new Rect(0, 281, 130, 34), new Rect(0, 215, 98, 32), new Rect(0, 316, 106, 32),
            new Rect(99, 215, 58, 32), new Rect(65, 248, 72, 32), new Rect(0, 248, 64, 32), new Rect(328, 205, 96, 29),
            new Rect(161, 215, 150, 20), new Rect(161, 236, 150, 20), new Rect(320, 235, 191, 26),
            new Rect(284, 302, 174, 38), new Rect(284, 302, 174, 38), new Rect(161, 297, 40, 48),
            new Rect(202, 292, 40, 48), new Rect(243, 292, 40, 48), new Rect(161, 346, 40, 48),
            new Rect(202, 341, 40, 48), new Rect(243, 341, 40, 48), new Rect(284, 341, 40, 48),
            new Rect(325, 341, 40, 48), new Rect(366, 343, 40, 48), new Rect(407, 343, 40, 48),
            new Rect(475, 313, 16, 12), new Rect(492, 313, 16, 12), new Rect(458, 300, 16, 12),
            new Rect(475, 300, 16, 12), new Rect(492, 300, 16, 12), new Rect(478, 287, 16, 12),
            new Rect(495, 287, 16, 12), new Rect(461, 287, 16, 12), new Rect(444, 287, 16, 12),
            new Rect(495, 326, 16, 12), new Rect(458, 313, 16, 12), new Rect(455, 156, 56, 12),
            new Rect(486, 352, 24, 12), new Rect(458, 339, 28, 12), new Rect(461, 352, 24, 12),
            new Rect(487, 339, 24, 12), new Rect(458, 326, 36, 12), new Rect(418, 108, 4, 12),
            new Rect(423, 108, 4, 12), new Rect(448, 352, 12, 12), new Rect(301, 287, 16, 14),
            new Rect(318, 287, 16, 14), new Rect(335, 287, 16, 14), new Rect(352, 287, 16, 14),
            new Rect(369, 287, 16, 14), new Rect(386, 287, 16, 14), new Rect(403, 287, 16, 14),
            new Rect(420, 287, 16, 14), new Rect(161, 262, 16, 14), new Rect(161, 277, 16, 14),
            new Rect(284, 287, 16, 14), new Rect(437, 287, 4, 14), new Rect(178, 262, 4, 14),
            new Rect(429, 213, 82, 10), new Rect(459, 180, 52, 10), new Rect(425, 224, 86, 10),
            new Rect(447, 191, 64, 10), new Rect(437, 202, 74, 10), new Rect(437, 123, 74, 14),
            new Rect(433, 108, 78, 14), new Rect(436, 138, 75, 14), new Rect(361, 123, 75, 14),
            new Rect(418, 93, 93, 14), new Rect(0, 0, 64, 64), new Rect(64, 0, 64, 64), new Rect(128, 0, 64, 64),
            new Rect(192, 0, 64, 64)
    };

    private static HashMap spriteCache = null;

    /**
     * Every member is static, so an instance carries no state and every method can be called
     * through the class.
     */
    public SpriteTable() {
        super();
    }


    /**
     * Holds the array from SpriteUV.values() once findSpriteType has run. It stays null until
     * then, and getSpriteRect and drawSprite never read it. Its order is the enum's declaration
     * order, which is also the order of ordinals.
     */
    private static SpriteUV spriteTypes[] = null;


    /**
     * Returns whatever int SpriteRenderer.queueHalfSizeSprite returns, unchanged. ownerType and
     * strTileCell pass straight through, so their meaning and the returned value come from the
     * renderer. A type outside the table's range still reaches the renderer, with all four
     * coordinates set to 0, because getSpriteRect does not fail for it. A null type throws before
     * the renderer is called.
     */
    public static int drawSprite(int ownerType, SpriteUV type, String strTileCell) {
        // The lookup is purely positional, by ordinal. For example, a constant with ordinal 3
        // draws with spriteRects[3], which is new Rect(0, 0, 512, 512), whatever its index field
        // holds.
        Rect rcSprite = getSpriteRect(type);
        // Only the four fields named left, top, right and bottom are read from the Rect and passed
        // to the renderer in that order. The four constructor arguments in spriteRects must
        // therefore land in those fields as the renderer expects, and the renderer decides how
        // they are read. Nothing here adjusts the values, so the renderer receives stored negative
        // values as they are.
        return SpriteRenderer.queueHalfSizeSprite(ownerType, rcSprite.left, rcSprite.top,
                rcSprite.right, rcSprite.bottom, strTileCell);
    }

    /**
     * Returns the stored Rect object itself, not a copy, so every caller asking for the same
     * constant gets the same instance. Out-of-range constants instead get a new all-zero Rect on
     * each call. Position in spriteRects is the only link between a constant and its rectangle.
     * Inserting, removing or reordering an enum constant before ESpriteUV_MAX shifts every later
     * lookup, unless spriteRects is edited at the same position. Identical rectangles at several
     * positions, such as new Rect(0, 0, 320, 480), are therefore expected and cannot be merged.
     */
    public static Rect getSpriteRect(SpriteUV type) {
        // ESpriteUV_MAX serves as the bound. Constants declared before it have ordinals 0 to cnt -
        // 1 and are the only ones that reach the table. ESpriteUV_MAX itself, and any constant
        // declared after it, fall to the empty rectangle. For example, if ESpriteUV_MAX had
        // ordinal 500, ordinals 0 to 499 would index spriteRects and 500 would return new Rect(0,
        // 0, 0, 0). spriteRects must hold at least cnt entries, or an in-range ordinal past its
        // end throws ArrayIndexOutOfBoundsException.
        int cnt = SpriteUV.ESpriteUV_MAX.ordinal();
        // A null type throws NullPointerException on this call, before the range check runs. So a
        // null returned from findSpriteType must be handled before it is passed here or to
        // drawSprite.
        int order = type.ordinal();
        // The entry is returned exactly as stored, with no check on its values. The table holds
        // entries with negative coordinates or sizes, such as new Rect(325, 64, 64, -64), and they
        // are returned like any other. For example, ordinal 1 yields spriteRects[1], which is new
        // Rect(32, 0, 32, 32).
        return order >= 0 && order < cnt ? spriteRects[order] : new Rect(0, 0, 0, 0);
    }

    /**
     * Matches on each constant's index field, not on its ordinal, so the code looked up here and
     * the table position used by getSpriteRect are separate numbers. For example, a constant with
     * index 7 and ordinal 12 is found by findSpriteType(7) but draws with spriteRects[12]. Returns
     * null when no constant carries the code.
     */
    public static SpriteUV findSpriteType(int spriteCode) {
        // Enum values() builds a new array on every call, so keeping one copy avoids an allocation
        // on each lookup. The enum's constants are fixed, so the copy never needs refreshing.
        if (spriteTypes == null) {
            spriteTypes = SpriteUV.values();//类对象方法 获取可以遍历的类中的内部元素
        }
        // Linear scan in declaration order, so the cost grows with the number of constants. If two
        // constants share the same index, the one declared first is always returned and the other
        // can never be found through this method.
        for (int idx = 0; idx < spriteTypes.length; ++idx) {
            if (spriteTypes[idx].index == spriteCode) {
                // Returns the enum constant itself. It can be compared with == and passed directly
                // to getSpriteRect or drawSprite.
                return spriteTypes[idx];
            }
        }
        // Reached for any code that no constant carries, including negative values. Callers must
        // check for null, since passing the result on to getSpriteRect or drawSprite would throw
        // NullPointerException at type.ordinal().
        return null;
    }


}
