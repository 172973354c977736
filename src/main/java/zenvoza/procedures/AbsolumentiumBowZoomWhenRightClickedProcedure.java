/*
 * Zooms the client camera while the player holds use with an item whose registry name is
 * zenvoza:absolumentiumbow in either hand and has arrows or instant-build ability. Every
 * field-of-view computation first runs the key and item check, which drives a small state machine
 * held in static fields: pressing starts a zoom, holding advances it, and releasing or losing the
 * bow or arrows starts a dezoom. The resulting multiplier scales the FOV only while one of the two
 * phases is active. Zoom eases from 1.0 to 0.8 over 1000 ms with a smoothstep curve, and dezoom
 * eases back to 1.0 over 400 ms.
 */
package zenvoza.procedures;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ViewportEvent;

/**
 * Sistema de zoom custom sem dependências externas
 * Implementa zoom suave com duração configurável no clique direito
 */
@EventBusSubscriber
public class AbsolumentiumBowZoomWhenRightClickedProcedure {

    // Variáveis de controle do zoom
    private static boolean zooming = false;
    private static boolean dezooming = false;
    /**
     * Start times are wall-clock milliseconds, and zoomStartTime may be set in the past so that a
     * zoom resumes partway along its curve.
     */
    private static long zoomStartTime = 0;
    private static long dezoomStartTime = 0;
    private static boolean wasRightClickPressed = false;
    private static boolean maxZoomReached = false;
    /**
     * Factor applied to the FOV: 1.0 leaves it unchanged and 0.8 is the deepest zoom.
     */
    private static float currentZoomLevel = 1.0f;
    private static float dezoomStartLevel = 1.0f; // nível de onde começou o dezoom

    // CONFIGURAÇÕES
    private static final long ZOOM_DURATION = 1000L;   // 1000ms
    private static final long DEZOOM_DURATION = 400L; // 400ms - mais rápido

    /**
     * Sistema de zoom via modificação do FOV (sem mixins)
     */
    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void onFovModifier(ViewportEvent.ComputeFov event) {
        // The state is updated before it is read, so the multiplier used for this frame already
        // reflects the current key state.
        executeZoomLogic();

        // Once a dezoom ends, both flags are false and the level is back at 1.0, so the FOV passes
        // through unchanged.
        if (zooming || dezooming) {
            float currentFov = (float) event.getFOV();
            float newFov = currentFov * currentZoomLevel;
            event.setFOV(newFov);
        }
    }

    /**
     * Lógica principal de detecção do clique direito
     */
    @OnlyIn(Dist.CLIENT)
    private static void executeZoomLogic() {
        Minecraft minecraft = Minecraft.getInstance();
        Player player = minecraft.player;
        if (player == null) return;

        ItemStack mainHand = player.getMainHandItem();
        ItemStack offHand = player.getOffhandItem();

        boolean hasAbsolumentiumBow = false;
        // The held item is matched by comparing its string form to the registry id instead of
        // comparing item instances.
        if (mainHand.getItem().toString().equals("zenvoza:absolumentiumbow")) {
            hasAbsolumentiumBow = true;
        } else if (offHand.getItem().toString().equals("zenvoza:absolumentiumbow")) {
            hasAbsolumentiumBow = true;
        }

        // A player with instant build counts as having arrows, so the inventory scan is skipped.
        boolean hasArrows = player.getAbilities().instabuild;
        if (!hasArrows) {
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack stack = player.getInventory().getItem(i);
                if (stack.getItem() == Items.ARROW ||
                        stack.getItem() == Items.SPECTRAL_ARROW ||
                        stack.getItem() == Items.TIPPED_ARROW) {
                    hasArrows = true;
                    break;
                }
            }
        }

        if (hasAbsolumentiumBow && hasArrows) {
            boolean rightClickPressed = minecraft.options.keyUse.isDown();

            // Zoom starts only on the frame the key goes from up to down, not on every frame it is
            // held.
            if (rightClickPressed && !wasRightClickPressed) startZoom();
            if (rightClickPressed && zooming) updateZoom();
            // Releasing the key while zooming hands over to the dezoom; a dezoom already running
            // keeps advancing on the next line.
            if (!rightClickPressed && wasRightClickPressed && zooming) startDezoom();
            if (dezooming) updateDezoom();

            // The key state is stored for edge detection on the next call.
            wasRightClickPressed = rightClickPressed;
        } else {
            // Switching away from the bow or running out of arrows mid-zoom triggers the same
            // smooth dezoom as releasing the key.
            if (zooming) startDezoom();
            if (dezooming) updateDezoom();
            wasRightClickPressed = false;
        }
    }

    /**
     * Inicia o processo de zoom
     */
    @OnlyIn(Dist.CLIENT)
    private static void startZoom() {
        if (!zooming) {
            // A press during a dezoom cancels it and zooms in again from the current level.
            if (dezooming) {
                dezooming = false;
            }
            zooming = true;
            maxZoomReached = false;
            zoomStartTime = System.currentTimeMillis();

            // Continua a partir do nível atual em vez de começar do 1.0
            float currentProgress = (1.0f - currentZoomLevel) / 0.2f;
            long timeAlreadyElapsed = (long)(currentProgress * ZOOM_DURATION);
            zoomStartTime = System.currentTimeMillis() - timeAlreadyElapsed;
        }
    }
    /**
     * Atualiza o zoom gradualmente durante o clique direito
     */
    @OnlyIn(Dist.CLIENT)
    private static void updateZoom() {
        if (zooming && !maxZoomReached) {
            long currentTime = System.currentTimeMillis();
            long timeSinceStart = currentTime - zoomStartTime;

            float progress = Math.min((float) timeSinceStart / ZOOM_DURATION, 1.0f);
            // Smoothstep gives a slow start and end; at progress 0.25 it yields 0.15625, so the
            // level is 1 - 0.03125 = 0.96875.
            float smoothProgress = progress * progress * (3.0f - 2.0f * progress);

            // currentZoomLevel parte do nível atual
            currentZoomLevel = 1.0f - (smoothProgress * 0.2f);

            // The level is pinned to exactly 0.8, and maxZoomReached stops further updates while
            // the key stays held.
            if (progress >= 1.0f) {
                maxZoomReached = true;
                currentZoomLevel = 0.8f;
            }
        }
    }

    /**
     * Inicia o processo de dezoom suave
     */
    @OnlyIn(Dist.CLIENT)
    private static void startDezoom() {
        if (zooming) {
            zooming = false;
            dezooming = true;
            dezoomStartTime = System.currentTimeMillis();
            // Capturing the level makes a partial zoom return from where it is; a release at 0.9
            // interpolates only across 0.1.
            dezoomStartLevel = currentZoomLevel; // captura o nível atual
        }
    }

    /**
     * Atualiza o dezoom gradualmente VOLTANDO ao estado original
     */
    @OnlyIn(Dist.CLIENT)
    private static void updateDezoom() {
        if (dezooming) {
            long currentTime = System.currentTimeMillis();
            long timeSinceDezoomStart = currentTime - dezoomStartTime;

            float progress = Math.min((float) timeSinceDezoomStart / DEZOOM_DURATION, 1.0f);
            // Ease-out curve that is fast at first and slow at the end; at 200 ms the progress is
            // 0.5, which gives 0.75, so a dezoom from 0.8 reaches 0.95.
            float smoothProgress = 1.0f - (1.0f - progress) * (1.0f - progress);

            // interpolar da posição MAIS ALTA para 1.0f
            float zoomRange = 1.0f - dezoomStartLevel; // Ex: 1.0 - 0.8 = 0.2
            currentZoomLevel = dezoomStartLevel + (zoomRange * smoothProgress); // 0.8 → 1.0

            if (progress >= 1.0f) {
                // Ending the dezoom clears the flag and forces the level to exactly 1.0.
                stopDezoom();
            }
        }
    }

    /**
     * Para o zoom imediatamente
     */
    @OnlyIn(Dist.CLIENT)
    private static void stopZoom() {
        zooming = false;
        maxZoomReached = false;
        currentZoomLevel = 1.0f;
        zoomStartTime = 0;
    }

    /**
     * Para o dezoom
     */
    @OnlyIn(Dist.CLIENT)
    private static void stopDezoom() {
        dezooming = false;
        currentZoomLevel = 1.0f;
        dezoomStartTime = 0;
        dezoomStartLevel = 1.0f; // Reset também
    }
}
